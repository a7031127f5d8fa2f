package api;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import top.fumiama.talvitix.R;

/**
 * Where the comic API is and how it is asked. The address is a setting ("apiUrl" in the "settings"
 * preferences), by default the string resource api_url.
 */
public final class ApiHolder {
    public static String apiUrl;
    public static String apiHost;
    public static final ApiHolder api = new ApiHolder();

    public static void load(Context context) {
        apiUrl = context.getSharedPreferences("settings", 0).getString("apiUrl", context.getString(R.string.api_url));
        apiHost = Uri.parse(apiUrl).getHost();
    }

    public static String getUserAgent() {
        return "talvitix/1.0 (Android)";
    }

    public String value() {
        return apiHost;
    }

    /**
     * GETs the URL and returns its body as text. headers is unused; any answer but 200 throws.
     */
    public String getText(String url, Object headers) throws IOException {
        return new String(getBytes(url), "UTF-8");
    }

    public byte[] getBytes(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("User-Agent", getUserAgent());
        try {
            int code = connection.getResponseCode();
            if (code != 200) {
                throw new IOException("HTTP" + code + " " + connection.getResponseMessage());
            }
            try (InputStream stream = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[16384];
                for (int read; (read = stream.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
