package top.fumiama.talvitix.net;

import android.content.Context;

import com.bumptech.glide.Glide;

import app.net.glide.ComandyModelLoaderFactory;
import model.GlideUrl;
import model.MultiModelLoaderFactory;

/**
 * The app's image loading setup: Comandy's loaders come before Glide's own for GlideUrls and
 * Strings.
 */
public final class ComandyGlideModule {
    public void registerComponents(Context context, Glide glide, MultiModelLoaderFactory registry) {
        registry.prepend(GlideUrl.class, new ComandyModelLoaderFactory(this, 0));
        registry.prepend(String.class, new ComandyModelLoaderFactory(this, 1));
    }
}
