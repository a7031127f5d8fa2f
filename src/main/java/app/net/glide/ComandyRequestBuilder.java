/*
 * Narrows the return type of RequestBuilder's chaining methods to ComandyRequestBuilder so a chain
 * started here keeps this type. Most overrides call the superclass method and cast its result; the
 * cast holds only while the superclass returns this builder or another ComandyRequestBuilder,
 * otherwise it throws ClassCastException. A few take other routes: load(Object) and load(String)
 * go through loadGeneric, apply reuses B_4, copy and clone both reuse D_3, transitionWith stores
 * its value through set, and lock sets isLocked itself without a superclass call.
 */
package app.net.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import bitmap.DownsampleStrategy;
import bitmap.Downsampler;
import engine.DiskCacheStrategy;
import load.Key;
import load.Option;
import request.BaseRequestOptions;
import request.RequestListener;

public final class ComandyRequestBuilder extends RequestBuilder {

    @Override
    public final RequestBuilder A(RequestListener listener) {
        return (ComandyRequestBuilder) super.A(listener);
    }

    @Override
    public final RequestBuilder D_3() {
        return (ComandyRequestBuilder) super.D_3();
    }

    @Override
    public final RequestBuilder B_4(BaseRequestOptions requestOptions) {
        return (ComandyRequestBuilder) super.B_4(requestOptions);
    }

    @Override
    public final RequestBuilder G() {
        return (ComandyRequestBuilder) super.G();
    }

    @Override
    public final RequestBuilder load(Drawable resTileButtonStyle) {
        return (ComandyRequestBuilder) super.load(resTileButtonStyle);
    }

    @Override
    public final RequestBuilder load(Object model) {
        // Both model overloads go through loadGeneric instead of super.load, and cast its result
        // the same way.
        return (ComandyRequestBuilder) loadGeneric(model);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (ComandyRequestBuilder) loadGeneric(string);
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions options) {
        // Routed through the same superclass call as B_4, so changing one without the other makes
        // the two diverge.
        return (ComandyRequestBuilder) super.B_4(options);
    }

    @Override
    public final BaseRequestOptions copy() {
        // copy and clone share D_3, so a clone is whatever D_3 returns, cast to this type.
        return (ComandyRequestBuilder) super.D_3();
    }

    @Override
    public final Object clone() {
        return (ComandyRequestBuilder) super.D_3();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (ComandyRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions encodeWith(DiskCacheStrategy encoder) {
        return (ComandyRequestBuilder) super.encodeWith(encoder);
    }

    @Override
    public final BaseRequestOptions transitionWith(DownsampleStrategy transition) {
        // Stores the strategy under Downsampler.DOWNSAMPLE_STRATEGY via the set override below,
        // which itself delegates to the superclass and casts.
        return (ComandyRequestBuilder) set(Downsampler.DOWNSAMPLE_STRATEGY, transition);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Sets the flag directly and returns this, so nothing in the superclass lock runs.
        this.isLocked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (ComandyRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (ComandyRequestBuilder) super.fitCenter();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (ComandyRequestBuilder) super.centerInside();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (ComandyRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions placeholder(BitmapDrawable resTileButtonStyle) {
        // Takes a BitmapDrawable, matching the superclass signature it overrides rather than
        // accepting any Drawable.
        return (ComandyRequestBuilder) super.placeholder(resTileButtonStyle);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (ComandyRequestBuilder) super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (ComandyRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key value) {
        return (ComandyRequestBuilder) super.signature(value);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache() {
        return (ComandyRequestBuilder) super.skipMemoryCache();
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (ComandyRequestBuilder) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions onlyRetrieveFromCache() {
        return (ComandyRequestBuilder) super.onlyRetrieveFromCache();
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (ComandyRequestBuilder) super.dontTransform();
    }

    /**
     * Passes every argument straight to RequestBuilder; ComandyRequestManager.as creates instances
     * of this class through this constructor.
     */
    public ComandyRequestBuilder(
        Glide glide,
        RequestManager requestManager,
        Class transcodeClass,
        Context context
    ) {
        super(glide, requestManager, transcodeClass, context);
    }

}
