/*
 * Turns GIF bytes held in a ByteBuffer into an AnimatedGifDrawable driven by a GifFrameLoader.
 */
package app.gif;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.nio.ByteBuffer;

import load.Options;
import U0.n_2;
import W0.F_2;

/**
 * Decodes a GIF's bytes into an AnimatedGifDrawable (animation off: declined).
 */
public final class BufferGifDecoder implements n_2 {
   public final Context context;

   public BufferGifDecoder(Context context) {
      this.context = context;
   }

   @Override
   public boolean a(Object source, Options options) {
      // Only ByteBuffer sources are taken, and only while the disableAnimation option is false.
      return source instanceof ByteBuffer && !((Boolean) options.get(GifOptions.disableAnimation));
   }

   @Override
   public F_2 b(Object source, int width, int height, Options options) {
      T0.e_2 decoder = new T0.e_2((ByteBuffer) source);
      // A zero in the decoder's l.c gives null instead of a drawable.
      if (decoder.l.c == 0) {
         return null;
      }
      AnimatedGifDrawable drawable = new AnimatedGifDrawable(
            new GifFrameLoader(Glide.get(context), decoder, width, height, new c1.c_2(), decoder.a()));
      // The returned resource hands back the one drawable made here.
      return () -> drawable;
   }
}
