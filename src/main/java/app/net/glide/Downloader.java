package app.net.glide;

import java.io.IOException;

import api.ApiHolder;
import progress.ProgressCallback;

/**
 * Fetches a file's bytes: through Comandy when it is on and the URL is https off the API host,
 * else over plain HTTP.
 */
public final class Downloader {
    public static final Downloader instance = new Downloader();

    /**
     * The bytes at url, or null when they cannot be had. timeout is not used.
     */
    public byte[] fetch(String url, int timeout, ProgressCallback listener) {
        try {
            // The Comandy string loader's rule: Comandy on, https, off the API host.
            if (new ComandyModelLoader(null, 1).handles(url)) {
                return CapsuleRequest.instance.fetchBlocking(url, listener);
            }
            return ApiHolder.api.getBytes(url);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
