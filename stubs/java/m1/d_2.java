// Stand-in for Glide's ObjectKey signature: equal when its values are.
package m1;

public final class d_2 implements load.Key {
    public final Object value;

    public d_2(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && value.equals(((d_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
