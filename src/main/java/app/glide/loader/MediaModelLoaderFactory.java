/*
 * Supplies a MediaStoreUriLoader for one data class chosen by the subclass, wrapping two loaders
 * taken from the multi-factory: one for File models and one for Uri models.
 */
package app.glide.loader;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

public abstract class MediaModelLoaderFactory implements ModelLoaderFactory {

    public final Context context;

    public final Class modelClass;

    public MediaModelLoaderFactory(Context context, Class modelClass) {
        this.context = context;
        this.modelClass = modelClass;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Both delegates are requested for the same modelClass output.
        ModelLoader fileLoader = multiFactory.build(File.class, modelClass);
        ModelLoader uriLoader = multiFactory.build(Uri.class, modelClass);
        return new MediaStoreUriLoader(
            context,
            fileLoader,
            uriLoader,
            modelClass
        );
    }

}
