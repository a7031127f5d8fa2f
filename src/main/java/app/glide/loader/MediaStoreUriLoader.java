/*
 * Claims Uri models that MediaStoreUtil recognises as media-store URIs on Android Q or later. Each
 * one becomes load data keyed by the Uri itself, and its fetcher receives the File and Uri
 * delegate loaders together with the size, options and wanted data class.
 */
package app.glide.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import load.Options;
import model.LoadData;
import model.ModelLoader;
import signature.ObjectKey;
import support.MediaStoreUtil;

public final class MediaStoreUriLoader implements ModelLoader {

    public final Context appContext;

    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;

    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Class dataClass) {
        // Keeping the application context instead of the one passed in stops this loader from
        // holding a shorter-lived context alive.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return new LoadData(
            new ObjectKey(uri),
            new MediaStoreFetcher(
                appContext,
                fileLoader,
                uriLoader,
                uri,
                width,
                height,
                options,
                dataClass
            )
        );
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && MediaStoreUtil.isMediaStoreUri(uri);
    }

}
