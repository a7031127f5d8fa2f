package app.gif;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.nio.ByteBuffer;

import U0.l_2;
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
   public boolean a(Object source, l_2 options) {
      return source instanceof ByteBuffer && !((Boolean) options.c(GifOptions.disableAnimation));
   }

   @Override
   public F_2 b(Object source, int width, int height, l_2 options) {
      T0.e_2 decoder = new T0.e_2((ByteBuffer) source);
      if (decoder.l.c == 0) {
         return null;
      }
      AnimatedGifDrawable drawable = new AnimatedGifDrawable(
            new GifFrameLoader(Glide.get(context), decoder, width, height, new c1.c_2(), decoder.a()));
      return () -> drawable;
   }
}
