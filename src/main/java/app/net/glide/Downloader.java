package app.net.glide;

import java.io.IOException;

import api.ApiHolder;
import progress.ProgressCallback;

/**
 * Fetches a file's bytes over plain HTTP.
 */
public final class Downloader {
    public static final Downloader instance = new Downloader();

    /**
     * The bytes at url, or null when they cannot be had. timeout and listener are not used.
     */
    public byte[] fetch(String url, int timeout, ProgressCallback listener) {
        try {
            return ApiHolder.api.getBytes(url);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
