// Stand-in for Glide's array pool: byte arrays reused for reading headers.
package X0;

public final class g_2 {
    public synchronized byte[] get(int size) {
        return new byte[size];
    }
}
