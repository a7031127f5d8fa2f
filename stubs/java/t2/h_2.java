// Stand-in for Glide's Preconditions.checkNotNull under a short name.
package t2;

public final class h_2 {
    public static void f(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
