// Stand-in for Glide's ModelCache: models kept by ModelKey so that equal ones are shared.
package model;

import cache.LruCache;

public final class ModelCache {
    public final Object cache;

    public ModelCache(int size) {
        this.cache = new LruCache(size);
    }
}
