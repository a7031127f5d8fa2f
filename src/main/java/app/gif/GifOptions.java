package app.gif;

import U0.k_2;

/**
 * Option keys for the GIF decoders. Animation is enabled by default.
 */
public abstract class GifOptions {
   public static final k_2 decodeFormat = k_2.a("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", U0.b_2.j);
   public static final k_2 disableAnimation = k_2.a("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
