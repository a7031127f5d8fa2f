package transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A socket to the update server: a request is a line, the answer is read by byte counts.
 */
public final class Connection {
    public final String host;
    public final int port;
    public Socket socket;
    public ProgressListener progressListener;

    public Connection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Opens the socket unless it is open; false when it cannot be. timeout 0 means 5 seconds.
     */
    public boolean ensureOpen(int timeout) {
        if (socket != null && !socket.isClosed()) {
            return true;
        }
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), timeout == 0 ? 5000 : timeout);
            socket.setSoTimeout(10000);
            return true;
        } catch (IOException e) {
            socket = null;
            return false;
        }
    }

    public void write(String line) {
        try {
            OutputStream out = socket.getOutputStream();
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads exactly count bytes (fewer when the server closes first); with progress, each chunk
     * reports the percent read to the progress listener.
     */
    public byte[] read(int count, boolean progress) {
        byte[] data = new byte[Math.max(count, 0)];
        int done = 0;
        try {
            InputStream in = socket.getInputStream();
            while (done < data.length) {
                int read = in.read(data, done, Math.min(data.length - done, 8192));
                if (read < 0) {
                    break;
                }
                done += read;
                ProgressListener listener = progressListener;
                if (progress && listener != null) {
                    listener.onProgress((int) (done * 100L / data.length));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return done == data.length ? data : java.util.Arrays.copyOf(data, done);
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
    }
}
