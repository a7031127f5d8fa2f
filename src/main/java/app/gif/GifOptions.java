/*
 * Two memory-only Glide options for GIF decoding, each keyed by a string. One is a decode format
 * defaulting to U0.b_2.j. The other is a flag, false by default, that disables animation.
 */
package app.gif;

import load.Option;

public abstract class GifOptions {
   public static final Option decodeFormat = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", U0.b_2.j);
   public static final Option disableAnimation = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
