// Stand-in for Glide's Option: a named request setting with its default.
package load;

public final class Option {
    public final String key;
    public final Object defaultValue;

    private Option(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static Option memory(String key, Object defaultValue) {
        return new Option(key, defaultValue);
    }
}
