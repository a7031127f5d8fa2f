package app.net.glide;

import java.io.File;

import functions.Callback;
import listeners.Listener;

public final class DownloadCache {

    public final File directory;

    public DownloadCache(String directory) {
        this.directory = new File(directory);

        // The result of mkdirs is ignored. If creation fails, directory still names the missing
        // path.
        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }
    }

    public Callback callback;
    public Listener progressListener;

    public boolean started;
    public boolean finished;

}
