package libconfig;

/**
 * Whether a native library is to be used.
 */
public interface UsageState {
    boolean isEnabled();
}
