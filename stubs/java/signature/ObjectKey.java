// Stand-in for Glide's ObjectKey: a cache key equal to another of its class when their objects are equal.
package signature;

import load.Key;

public class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && object.equals(((ObjectKey) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
