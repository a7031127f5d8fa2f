/*
 * Routes image loads through ComandyFetcher when ComandyState is enabled and the target is an
 * https address outside ApiHolder.apiHost. switchId fixes the model type for the loader's whole
 * life: 0 means GlideUrl and any other value means String, and both methods switch on it the same
 * way. Load data is keyed by an ObjectKey over the model itself.
 */
package app.net.glide;

import java.net.URL;

import api.ApiHolder;
import load.Options;
import model.ComandyFetcher;
import model.GlideUrl;
import model.LoadData;
import model.ModelLoader;
import settings.ComandyState;
import signature.ObjectKey;

import top.fumiama.talvitix.net.ComandyGlideModule;
import kotlin.jvm.internal.Intrinsics;

public final class ComandyModelLoader implements ModelLoader {

    public final ComandyGlideModule module;

    public final int switchId;

    public ComandyModelLoader(ComandyGlideModule module, int switchId) {
        this.switchId = switchId;
        this.module = module;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (switchId) {
            case 0: // GlideUrl
                GlideUrl glideUrl = (GlideUrl) model;
                Intrinsics.checkNotNullParameter(glideUrl, "model");
                Intrinsics.checkNotNullParameter(options, "options");
                return new LoadData(new ObjectKey(glideUrl), new ComandyFetcher(module, glideUrl));
            default: // String
                String str = (String) model;
                Intrinsics.checkNotNullParameter(str, "model");
                Intrinsics.checkNotNullParameter(options, "options");
                return new LoadData(new ObjectKey(str), new ComandyFetcher(module, str));
        }
    }

    @Override
    public final boolean handles(Object model) {
        try {
            switch (switchId) {
                case 0: // GlideUrl
                    GlideUrl glideUrl = (GlideUrl) model;
                    Intrinsics.checkNotNullParameter(glideUrl, "model");
                    if (ComandyState.instance.isEnabled()) {
                        // The parsed URL is cached on the GlideUrl, so later calls skip parsing; a
                        // malformed address throws MalformedURLException here.
                        if (glideUrl.safeUrl == null) {
                            glideUrl.safeUrl = new URL(glideUrl.getSafeStringUrl());
                        }
                        URL url = glideUrl.safeUrl;
                        return Intrinsics.areEqual(url.getProtocol(), "https")
                            && !Intrinsics.areEqual(url.getHost(), ApiHolder.apiHost);
                    }
                    return false;
                default: // String
                    String str = (String) model;
                    Intrinsics.checkNotNullParameter(str, "model");
                    // This branch compares by string prefix, while the GlideUrl branch compares
                    // the parsed host exactly.
                    return ComandyState.instance.isEnabled()
                        && str.startsWith("https://")
                        && !str.startsWith("https://" + ApiHolder.apiHost);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw never runs; it only lets the compiler
            // see that the path ends.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
