// Stand-in for Glide: one per app, with its model loaders, a memory cache of decoded images, a
// bitmap pool (h), its context (j) and the app's request manager (a ComandyRequestManager);
// b(context) is Glide.with.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.glide.loader.CachedUrlModelLoader;
import app.glide.loader.MediaModelLoaderFactory;
import app.net.glide.ComandyRequestManager;
import cache.LruCache;
import model.GlideUrl;
import model.LoadData;
import model.ModelCache;
import model.MultiModelLoaderFactory;
import request.BaseRequestOptions;
import top.fumiama.talvitix.net.ComandyGlideModule;

public final class Glide {
    private static Glide glide;
    public final X0.c_2 h = new X0.c_2();
    public final ContextWrapper j;
    public final MultiModelLoaderFactory registry;
    public final LruCache memoryCache = new LruCache(64);
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final RequestManager requestManager;

    private Glide(Context context) {
        j = new ContextWrapper(context);
        registry = new MultiModelLoaderFactory(context);
        ModelCache urls = new ModelCache(500);
        registry.append(GlideUrl.class, multi -> new CachedUrlModelLoader(urls));
        registry.append(android.net.Uri.class, new MediaModelLoaderFactory(context, InputStream.class) {
        });
        new ComandyGlideModule().registerComponents(context, this, registry);
        requestManager = new ComandyRequestManager(this, new manager.Lifecycle() {
        }, new manager.RequestManagerTreeNode() {
        }, context);
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide(context.getApplicationContext());
        }
        return glide;
    }

    // Glide.with: the retriever of the context's request manager.
    public static manager.RequestManagerRetriever b(Context context) {
        return new manager.RequestManagerRetriever(get(context));
    }

    /**
     * Loads and decodes the model as the options say, from the memory cache when it has it.
     */
    public Bitmap load(Object model, BaseRequestOptions options) throws Exception {
        LoadData data = registry.loadData(model, options.overrideWidth, options.overrideHeight, options.options);
        Object key = options.signature == null ? data.key : java.util.Arrays.asList(data.key, options.signature);
        Bitmap cached = options.skipMemoryCache ? null : (Bitmap) memoryCache.get(key);
        if (cached != null) {
            return cached;
        }
        if (options.onlyRetrieveFromCache) {
            throw new IllegalStateException("Not in the cache: " + model);
        }
        Bitmap decoded = bitmap.Downsampler.decode(data.fetcher.loadData(), options.overrideWidth, options.overrideHeight, options.options);
        if (decoded == null) {
            throw new IllegalArgumentException("Cannot decode " + model);
        }
        if (!options.skipMemoryCache) {
            memoryCache.put(key, decoded);
        }
        return decoded;
    }
}
