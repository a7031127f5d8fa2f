// Stand-in for Glide's MultiModelLoaderFactory: the registered model loaders, asked in order; a
// String model becomes a GlideUrl (http, https), a File (a path) or a Uri, and a file Uri a File.
package model;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import load.Options;
import signature.ObjectKey;

public final class MultiModelLoaderFactory {
    public final Context context;
    public final ArrayList<Object[]> entries = new ArrayList<>();

    public MultiModelLoaderFactory(Context context) {
        this.context = context;
    }

    public void append(Class modelClass, ModelLoaderFactory factory) {
        entries.add(new Object[]{modelClass, factory});
    }

    public void prepend(Class modelClass, ModelLoaderFactory factory) {
        entries.add(0, new Object[]{modelClass, factory});
    }

    /**
     * Ignores dataClass and the registered entries, unlike Glide, which throws when no entry fits;
     * a File gets a file reader and any other class a content resolver reader.
     */
    public ModelLoader build(Class modelClass, Class dataClass) {
        if (modelClass == File.class) {
            return new ModelLoader() {
                public LoadData buildLoadData(Object model, int width, int height, Options options) {
                    return new LoadData(new ObjectKey(model), () -> Files.readAllBytes(((File) model).toPath()));
                }

                public boolean handles(Object model) {
                    return true;
                }
            };
        }
        return new ModelLoader() {
            public LoadData buildLoadData(Object model, int width, int height, Options options) {
                return new LoadData(new ObjectKey(model), () -> {
                    try (InputStream stream = context.getContentResolver().openInputStream((Uri) model)) {
                        return stream.readAllBytes();
                    }
                });
            }

            public boolean handles(Object model) {
                return true;
            }
        };
    }

    public LoadData loadData(Object model, int width, int height, Options options) {
        for (Object[] entry : entries) {
            if (((Class) entry[0]).isInstance(model)) {
                ModelLoader loader = ((ModelLoaderFactory) entry[1]).build(this);
                if (loader.handles(model)) {
                    return loader.buildLoadData(model, width, height, options);
                }
            }
        }
        if (model instanceof String) {
            String text = (String) model;
            // Any text starting with http is taken as a URL, where Glide checks for an http or
            // https scheme.
            return loadData(text.startsWith("http") ? new GlideUrl(text) : text.startsWith("/") ? new File(text) : Uri.parse(text), width, height, options);
        }
        if (model instanceof Uri && "file".equals(((Uri) model).getScheme())) {
            return loadData(new File(((Uri) model).getPath()), width, height, options);
        }
        if (model instanceof File || model instanceof Uri) {
            return build(model.getClass() == File.class ? File.class : Uri.class, InputStream.class).buildLoadData(model, width, height, options);
        }
        throw new IllegalArgumentException("No model loader for " + model);
    }
}
