// Stand-in for Glide's RequestManager: makes request builders for a result class; its options
// apply to every request it makes.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;
import request.RequestOptions;

public class RequestManager {
    public final Glide glide;
    public final Lifecycle lifecycle;
    public final RequestManagerTreeNode treeNode;
    public final Context context;
    public RequestOptions requestOptions = new RequestOptions();

    /**
     * Unlike Glide's, which adds itself as a listener of the lifecycle, this constructor only
     * stores its arguments.
     */
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }

    public RequestBuilder as(Class transcodeClass) {
        return new RequestBuilder(glide, this, transcodeClass, context);
    }

    // asBitmap
    public RequestBuilder m() {
        return as(Bitmap.class);
    }

    public RequestBuilder asDrawable() {
        return as(Drawable.class);
    }

    // asFile
    public RequestBuilder q() {
        return as(File.class);
    }

    public RequestBuilder load(Drawable drawable) {
        return asDrawable().load(drawable);
    }

    public RequestBuilder load(Object model) {
        return asDrawable().load(model);
    }

    public RequestBuilder load(String string) {
        return asDrawable().load(string);
    }

    public void setRequestOptions(RequestOptions options) {
        requestOptions = (RequestOptions) options.clone();
    }
}
