// Stand-in for Glide's MultiClassKey: equal when its three classes are.
package n1;

import java.util.Arrays;

public final class l_2 {
    public final Class[] classes;

    public l_2(Class first, Class second, Class third) {
        classes = new Class[]{first, second, third};
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && Arrays.equals(classes, ((l_2) other).classes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(classes);
    }
}
