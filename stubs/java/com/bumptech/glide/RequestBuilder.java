// Stand-in for Glide's RequestBuilder: a model and its options; E(view) loads the model through
// the model loaders on a loader thread and shows it in the view. Short names: A adds a listener,
// G drops them, B_4 applies options, D_3 copies, I loads a model, F loads into a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.ArrayList;

import request.BaseRequestOptions;
import request.RequestListener;
import request.Target;

public class RequestBuilder extends BaseRequestOptions {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class transcodeClass;
    public final Context context;
    public Object model;
    public ArrayList<RequestListener> listeners = new ArrayList<>();

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        applyAll(requestManager.requestOptions);
    }

    public RequestBuilder A(RequestListener listener) {
        edit();
        listeners.add(listener);
        return this;
    }

    public RequestBuilder G() {
        edit();
        listeners.clear();
        return this;
    }

    public RequestBuilder B_4(BaseRequestOptions options) {
        return (RequestBuilder) applyAll(options);
    }

    public RequestBuilder D_3() {
        RequestBuilder copy = (RequestBuilder) duplicate();
        copy.listeners = new ArrayList<>(listeners);
        return copy;
    }

    public RequestBuilder loadGeneric(Object model) {
        edit();
        this.model = model;
        return this;
    }

    public RequestBuilder load(Drawable drawable) {
        return loadGeneric(drawable);
    }

    public RequestBuilder load(Object model) {
        return loadGeneric(model);
    }

    public RequestBuilder load(String string) {
        return loadGeneric(string);
    }

    public RequestBuilder I(Object model) {
        return load(model);
    }

    // into(target), for the request the target belongs to.
    public Object F(Target target, RequestBuilder request) {
        final Object model = request.model;
        glide.executor.execute(() -> {
            try {
                // Here the target is called on a loader thread and a failure is only printed,
                // unlike Glide, which calls targets on the main thread and reports failures
                // through onLoadFailed.
                target.onResourceReady(glide.load(model, request));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return target;
    }

    // into(view)
    public ImageView E(ImageView view) {
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        if (model instanceof Drawable) {
            view.setImageDrawable((Drawable) model);
            return view;
        }
        final Object model = this.model;
        glide.activeLoads.activeCount.incrementAndGet();
        // No earlier load into this view is cancelled here, unlike Glide's into, so two loads into
        // one view can finish in either order.
        glide.executor.execute(() -> {
            try {
                Object image = glide.load(model, this);
                new androidx.lifecycle.SwitchProducer(10, glide.activeLoads).invoke();
                view.post(() -> {
                    for (RequestListener listener : listeners) {
                        listener.onResourceReady(image, model);
                    }
                    if (image instanceof Bitmap) {
                        view.setImageBitmap((Bitmap) image);
                    } else {
                        view.setImageDrawable((Drawable) image);
                        if (image instanceof Animatable) {
                            ((Animatable) image).start();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                new androidx.lifecycle.SwitchProducer(10, glide.activeLoads).invoke();
                view.post(() -> {
                    for (RequestListener listener : listeners) {
                        listener.onLoadFailed(e, model);
                    }
                });
            }
        });
        return view;
    }
}
