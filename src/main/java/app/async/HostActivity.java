package app.async;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the app's activities: a lifecycle owner with preferences and a context for toasts.
 */
public class HostActivity extends FragmentActivity {
}
