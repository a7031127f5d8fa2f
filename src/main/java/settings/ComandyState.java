package settings;

import libconfig.UsageState;

/**
 * Whether requests go through Comandy: the "comandy" setting, read at the app's start.
 */
public final class ComandyState implements UsageState {
    public static final ComandyState instance = new ComandyState();
    public volatile boolean enabled;

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
