// Stand-in for Glide's Preconditions.checkNotNull (f) and Navigation's findNavController (q) under short names.
package t2;

public final class h_2 {
    public static void f(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static navhost.NavigationController q(androidx.fragment.app.Fragment fragment) {
        return androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
    }
}
