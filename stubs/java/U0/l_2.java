// Stand-in for Glide's Options of decoders: c(option) is its value, else its default.
package U0;

import java.util.HashMap;

public final class l_2 {
    public final HashMap<k_2, Object> values = new HashMap<>();

    public Object c(k_2 option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
