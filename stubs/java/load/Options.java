// Stand-in for Glide's Options: the values set for Options, each falling back to its default.
package load;

import java.util.HashMap;

public final class Options {
    public final HashMap<Option, Object> values = new HashMap<>();

    public Object get(Option option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
