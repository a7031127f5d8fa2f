// Stand-in for the update server: on 127.0.0.1, answers one request line per connection
// ("<prefix>get81<name>") with a 36-byte header and the entry file <name> of its folder (a 4-byte
// length and the bytes), or "null" when there is no such file.
package standin;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.UUID;

public final class UpdateServer {
    public static ServerSocket start(File root, int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 8, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
                    File entry = new File(root, line == null ? "" : line.substring(line.indexOf("get81") + 5));
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    out.writeBytes(UUID.randomUUID().toString());
                    if (line != null && line.contains("get81") && entry.isFile()) {
                        byte[] data = Files.readAllBytes(entry.toPath());
                        out.writeInt(data.length);
                        out.write(data);
                    } else {
                        out.writeBytes("null");
                    }
                    out.flush();
                } catch (IOException ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("update stand-in on 127.0.0.1:" + start(new File(args[0]), Integer.parseInt(args[1])).getLocalPort());
    }
}
