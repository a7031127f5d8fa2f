// Stand-in for Glide: one per app, with its model loaders, a memory cache of decoded images, a
// bitmap pool (h), its context (j) and the app's request manager (a ComandyRequestManager);
// b(context) is Glide.with.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.gif.AnimatedGifDrawable;
import app.gif.BufferGifDecoder;
import app.gif.StreamGifDecoder;
import app.glide.loader.CachedUrlModelLoader;
import com.bumptech.glide.load.ImageHeaderParser;
import registry.ConverterRegistry;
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
    /**
     * This cache holds up to 64 entries, each counting as one, unlike Glide, whose memory cache is
     * bounded by bytes.
     */
    public final LruCache memoryCache = new LruCache(64);
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final RequestManager requestManager;
    public final ConverterRegistry loadPaths = new ConverterRegistry();
    // The loads into views that are running.
    public final tasks.CountedTask activeLoads = new tasks.CountedTask();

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
     * Loads and decodes the model as the options say, from the memory cache when it has it: a
     * GIF's frame decoder gives its current frame, a GIF an AnimatedGifDrawable, else a bitmap.
     */
    public Object load(Object model, BaseRequestOptions options) throws Exception {
        if (model instanceof T0.a_2) {
            return ((T0.a_2) model).a();
        }
        LoadData data = registry.loadData(model, options.overrideWidth, options.overrideHeight, options.options);
        // The key is the model's key plus any signature, so one model loaded at two sizes shares
        // an entry here, unlike Glide, whose keys also hold the size, transformations and options.
        Object key = options.signature == null ? data.key : java.util.Arrays.asList(data.key, options.signature);
        Object cached = options.skipMemoryCache ? null : memoryCache.get(key);
        if (cached != null) {
            return cached;
        }
        if (options.onlyRetrieveFromCache) {
            throw new IllegalStateException("Not in the cache: " + model);
        }
        // A memory miss always fetches the bytes again here, while Glide would first try its disk
        // cache under its default strategy.
        byte[] bytes = data.fetcher.loadData();
        Object decoded = decode(bytes, options);
        if (decoded == null) {
            throw new IllegalArgumentException("Cannot decode " + model);
        }
        if (!options.skipMemoryCache) {
            memoryCache.put(key, decoded);
        }
        return decoded;
    }

    // The load path for streams (kept in loadPaths) tries the GIF decoder; else the bytes are a bitmap.
    private Object decode(byte[] bytes, BaseRequestOptions options) throws java.io.IOException {
        n1.l_2 key = new n1.l_2(InputStream.class, Object.class, Drawable.class);
        W0.D_2 path;
        synchronized (loadPaths.lookup) {
            path = (W0.D_2) loadPaths.lookup.get(key);
        }
        if (path == null) {
            StreamGifDecoder gif = new StreamGifDecoder(Collections.singletonList(ImageHeaderParser.DEFAULT), new BufferGifDecoder(j.getBaseContext()), new X0.g_2());
            path = new W0.D_2(InputStream.class, AnimatedGifDrawable.class, Drawable.class, Collections.singletonList(
                    new W0.n_2(InputStream.class, AnimatedGifDrawable.class, Drawable.class, Collections.singletonList(gif), new g1.c_2(), null)), null);
            loadPaths.register(InputStream.class, Object.class, Drawable.class, path);
        }
        load.Options decodeOptions = new load.Options();
        for (W0.n_2 decodePath : path.paths) {
            for (Object decoder : decodePath.decoders) {
                if (((U0.n_2) decoder).a(new ByteArrayInputStream(bytes), decodeOptions)) {
                    W0.F_2 resource = ((U0.n_2) decoder).b(new ByteArrayInputStream(bytes), options.overrideWidth, options.overrideHeight, decodeOptions);
                    if (resource != null) {
                        return decodePath.transcoder.transcode(resource.get());
                    }
                }
            }
        }
        return bitmap.Downsampler.decode(bytes, options.overrideWidth, options.overrideHeight, options.options);
    }
}
