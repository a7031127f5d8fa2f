/*
 * Builds a ComandyModelLoader over the shared module, mapping switchId 0 to a GlideUrl loader and
 * any other value to a String loader with switchId 1. multiFactory is only null-checked and is
 * never asked for other loaders.
 */
package app.net.glide;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import top.fumiama.talvitix.net.ComandyGlideModule;
import kotlin.jvm.internal.Intrinsics;

public final class ComandyModelLoaderFactory implements ModelLoaderFactory {

    public final ComandyGlideModule module;

    public final int switchId;

    public ComandyModelLoaderFactory(ComandyGlideModule module, int switchId) {
        this.switchId = switchId;
        this.module = module;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (switchId) {
            case 0: // GlideUrl
                Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
                // Each build returns a new loader instance.
                return new ComandyModelLoader(module, 0);
            default: // String
                Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
                return new ComandyModelLoader(module, 1);
        }
    }

}
