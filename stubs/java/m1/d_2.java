// Stand-in for Glide's ObjectKey signature under a short name.
package m1;

public final class d_2 extends signature.ObjectKey {
    public d_2(Object value) {
        super(value);
    }
}
