// Stand-in for Glide's HttpUrlFetcher: GETs a URL with the given timeout.
package com.bumptech.glide.load.data;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.GlideUrl;

public final class HttpUrlFetcher implements DataFetcher {
    public final GlideUrl url;
    public final int timeout;

    public HttpUrlFetcher(GlideUrl url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    @Override
    public byte[] loadData() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url.getSafeStringUrl()).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        try {
            // Only status 200 passes here, where Glide accepts any 2xx status.
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP" + connection.getResponseCode() + " " + url);
            }
            try (InputStream stream = connection.getInputStream()) {
                return stream.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
