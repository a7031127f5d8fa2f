// Stand-in for the comic API server: serves the files of a sample-data folder (stubs/data) by
// request path on 127.0.0.1; a path without a file answers 404. A search answers the comics of
// api/v3/comic whose name or author holds the query.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

public final class ApiServer {
    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
            send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file.toPath()) : "{\"code\":404,\"message\":\"not found\"}".getBytes());
        });
        // /api/v3/search/{type}/{query}: type "name" or "author", the query form-encoded; case is ignored.
        server.createContext("/api/v3/search/", exchange -> {
            String[] parts = exchange.getRequestURI().getRawPath().split("/", 6);
            String type = parts.length > 4 ? parts[4] : "";
            String query = parts.length > 5 ? URLDecoder.decode(parts[5], StandardCharsets.UTF_8).toLowerCase(Locale.ROOT) : "";
            JsonArray list = new JsonArray();
            File[] comics = new File(root, "api/v3/comic").listFiles();
            Arrays.sort(comics);
            for (File comic : comics) {
                JsonObject info = JsonParser.parseString(Files.readString(new File(comic, "info").toPath()))
                        .getAsJsonObject().getAsJsonObject("results").getAsJsonObject("comic");
                JsonElement field = info.get(type);
                if (field != null && field.getAsString().toLowerCase(Locale.ROOT).contains(query)) list.add(info);
            }
            send(exchange, 200, ("{\"code\":200,\"message\":\"\",\"results\":{\"list\":" + list + "}}").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("API stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }
}
