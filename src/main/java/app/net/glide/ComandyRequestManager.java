/*
 * Makes a RequestManager hand out ComandyRequestBuilder instances and hold ComandyRequestOptions.
 * as() always builds a new ComandyRequestBuilder and asDrawable goes through it, while the
 * remaining overrides cast superclass results to that builder type. setRequestOptions wraps any
 * plain RequestOptions before storing it.
 */
package app.net.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;
import request.RequestOptions;

public final class ComandyRequestManager extends RequestManager {

    public ComandyRequestManager(
        Glide glide,
        Lifecycle lifecycle,
        RequestManagerTreeNode treeNode,
        Context context
    ) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder m() {
        return (ComandyRequestBuilder) super.m();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (ComandyRequestBuilder) this.as(Drawable.class);
    }

    @Override
    public final RequestBuilder q() {
        return (ComandyRequestBuilder) super.q();
    }

    @Override
    public final RequestBuilder as(Class transcodeClass) {
        // The new builder is given this manager and the manager's glide and context fields.
        return new ComandyRequestBuilder(this.glide, this, transcodeClass, this.context);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        return (ComandyRequestBuilder) super.load(drawable);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (ComandyRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (ComandyRequestBuilder) super.load(string);
    }

    @Override
    public final void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already ComandyRequestOptions pass through unchanged; others are
        // applied onto a fresh ComandyRequestOptions, so the stored options always have that type.
        if (requestOptions instanceof ComandyRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new ComandyRequestOptions().applyOptions(requestOptions));
        }
    }

}
