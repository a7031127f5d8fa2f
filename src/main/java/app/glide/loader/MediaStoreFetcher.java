/*
 * Loads a media store item's bytes by first asking the content resolver for the item's file path.
 * A readable path is fetched through the file loader, and every other case goes through the Uri
 * loader; the size and options reach either loader unchanged.
 */
package app.glide.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;

import load.Options;
import model.ModelLoader;

/**
 * Fetches a media store item: from its file when the media store gives a readable path, else
 * through the content Uri.
 */
public final class MediaStoreFetcher implements DataFetcher {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;

    public MediaStoreFetcher(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public byte[] loadData() throws Exception {
        File file = null;
        // Only the DATA column is requested, and the cursor is closed before either loader runs.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null cursor, no rows or a null path leave file null.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                file = new File(cursor.getString(0));
            }
        }
        // A path that cannot be read, such as a missing file, also falls back to the Uri.
        if (file != null && file.canRead()) {
            return fileLoader.buildLoadData(file, width, height, options).fetcher.loadData();
        }
        return uriLoader.buildLoadData(uri, width, height, options).fetcher.loadData();
    }
}
