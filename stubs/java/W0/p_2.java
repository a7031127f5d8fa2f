// Stand-in for Glide's DiskCacheStrategy constants: a is NONE.
package W0;

public final class p_2 {
    public static final engine.DiskCacheStrategy a = engine.DiskCacheStrategy.NONE;
}
