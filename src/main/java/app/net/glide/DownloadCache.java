/*
 * Holds a directory, created with any missing parents when absent, plus a callback, a progress
 * listener and started and finished flags kept as public fields for callers to manage.
 */
package app.net.glide;

import java.io.File;

import kotlin.jvm.functions.Function0;
import progress.ProgressCallback;

public final class DownloadCache {

    public final File directory;

    public DownloadCache(String directory) {
        this.directory = new File(directory);

        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }
    }

    public Function0 callback;
    public ProgressCallback progressListener;

    public boolean started;
    public boolean finished;

}
