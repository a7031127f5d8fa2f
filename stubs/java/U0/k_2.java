// Stand-in for Glide's Option: a named decoder setting with its default (a).
package U0;

public final class k_2 {
    public final String key;
    public final Object defaultValue;

    private k_2(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static k_2 a(String key, Object defaultValue) {
        return new k_2(key, defaultValue);
    }
}
