/*
 * Loads an image model's bytes through CapsuleRequest's blocking fetch, keyed by the model's
 * string form.
 */
package model;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

import app.net.glide.CapsuleRequest;
import top.fumiama.talvitix.net.ComandyGlideModule;

/**
 * Fetches an image model (a GlideUrl or a String) through Comandy.
 */
public final class ComandyFetcher implements DataFetcher {
    public final ComandyGlideModule module;
    public final Object model;

    public ComandyFetcher(ComandyGlideModule module, Object model) {
        this.module = module;
        this.model = model;
    }

    @Override
    public byte[] loadData() throws IOException {
        // A null answer becomes an IOException naming the model, so the caller sees a failure
        // instead of null data.
        byte[] data = CapsuleRequest.instance.fetchBlocking(model.toString(), null);
        if (data == null) {
            throw new IOException("Comandy had no answer for " + model);
        }
        return data;
    }
}
