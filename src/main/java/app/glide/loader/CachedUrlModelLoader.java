/*
 * Resolves a GlideUrl model into load data fetched over HTTP. It first swaps the model for an
 * equal URL already held in the shared model cache, so repeated requests reuse one instance.
 * Pooled ModelKey objects are borrowed for the lookup and returned to ModelKey.KEY_QUEUE, and the
 * fetch timeout is read from the request options.
 */
package app.glide.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import cache.LruCache;
import load.Option;
import load.Options;
import model.GlideUrl;
import model.LoadData;
import model.ModelCache;
import model.ModelKey;
import model.ModelLoader;

public final class CachedUrlModelLoader implements ModelLoader {

    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final ModelCache modelCache;

    public CachedUrlModelLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        if (modelCache != null) {
            ModelKey key = ModelKey.get(url);
            GlideUrl cached = (GlideUrl) ((LruCache) modelCache.cache).get(key);
            // return the key to the pool
            ArrayDeque queue = ModelKey.KEY_QUEUE;
            synchronized (queue) {
                queue.offer(key);
            }
            if (cached == null) {
                // The lookup key has already gone back to the pool and may be handed to another
                // caller, so the stored entry takes a key of its own.
                ModelKey temp = ModelKey.get(url);
                ((LruCache) modelCache.cache).put(temp, url);
            } else {
                url = cached;
            }
        }

        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }

}
