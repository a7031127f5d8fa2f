// Stand-in for Glide's LruCache: a bounded cache that drops the least recently used entries.
package cache;

public final class LruCache extends android.util.LruCache<Object, Object> {
    public LruCache(int size) {
        super(size);
    }
}
