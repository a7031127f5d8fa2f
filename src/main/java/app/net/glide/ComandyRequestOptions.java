/*
 * Narrows RequestOptions' chaining methods to return ComandyRequestOptions, so options built here
 * keep their type across chained calls and ComandyRequestManager can store them without wrapping.
 * Each cast holds only while the superclass method returns this object or another
 * ComandyRequestOptions, otherwise it throws ClassCastException. applyOptions and apply do the
 * same work, clone reuses copy, transitionWith writes through set, and lock sets isLocked without
 * calling the superclass.
 */
package app.net.glide;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import bitmap.DownsampleStrategy;
import bitmap.Downsampler;
import engine.DiskCacheStrategy;
import load.Key;
import load.Option;
import request.BaseRequestOptions;
import request.RequestOptions;

public final class ComandyRequestOptions extends RequestOptions {

    public final ComandyRequestOptions applyOptions(BaseRequestOptions options) {
        // Same body as apply; ComandyRequestManager calls this one on a fresh instance to copy a
        // plain RequestOptions' settings in.
        return (ComandyRequestOptions) super.apply(options);
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions options) {
        return (ComandyRequestOptions) super.apply(options);
    }

    @Override
    public final BaseRequestOptions autoClone() {
        // autoClone is narrowed here too; ComandyRequestBuilder has no override for it.
        return (ComandyRequestOptions) super.autoClone();
    }

    @Override
    public final BaseRequestOptions copy() {
        return (ComandyRequestOptions) super.copy();
    }

    @Override
    public final Object clone() {
        // clone returns whatever copy returns, so the two cannot differ.
        return (ComandyRequestOptions) super.copy();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (ComandyRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions encodeWith(DiskCacheStrategy encoder) {
        return (ComandyRequestOptions) super.encodeWith(encoder);
    }

    @Override
    public final BaseRequestOptions transitionWith(DownsampleStrategy transition) {
        // Example: transitionWith(strategy) ends in super.set(Downsampler.DOWNSAMPLE_STRATEGY,
        // strategy) by way of the set override below.
        return (ComandyRequestOptions) set(Downsampler.DOWNSAMPLE_STRATEGY, transition);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Only the flag changes; the same object comes back, not a copy.
        this.isLocked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (ComandyRequestOptions) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (ComandyRequestOptions) super.fitCenter();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (ComandyRequestOptions) super.centerInside();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (ComandyRequestOptions) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions placeholder(BitmapDrawable resTileButtonStyle) {
        return (ComandyRequestOptions) super.placeholder(resTileButtonStyle);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (ComandyRequestOptions) super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        // transitionWith reaches the superclass through this override.
        return (ComandyRequestOptions) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key value) {
        return (ComandyRequestOptions) super.signature(value);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache() {
        return (ComandyRequestOptions) super.skipMemoryCache();
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (ComandyRequestOptions) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (ComandyRequestOptions) super.dontTransform();
    }
}
