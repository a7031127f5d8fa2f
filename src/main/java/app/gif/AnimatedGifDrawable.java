/*
 * Draws GIF frames that a shared GifFrameLoader produces. start registers the drawable among the
 * loader's callbacks and asks for the next frame. stop unregisters it, and draw paints whichever
 * frame the loader currently holds, scaled to the bounds.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Shows a GIF's current frame; while it runs its frame loader advances the frames. maxLoopCount -1
 * plays forever.
 */
public final class AnimatedGifDrawable extends Drawable implements Animatable {
   public final State state;
   public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
   public int loopCount;
   public int maxLoopCount = -1;
   public boolean running;

   public static final class State {
      public final GifFrameLoader frameLoader;

      public State(GifFrameLoader frameLoader) {
         this.frameLoader = frameLoader;
      }
   }

   public AnimatedGifDrawable(GifFrameLoader frameLoader) {
      this.state = new State(frameLoader);
   }

   @Override
   public void start() {
      running = true;
      GifFrameLoader loader = state.frameLoader;
      // The membership check keeps a repeated start from registering this drawable twice.
      if (!loader.callbacks.contains(this)) {
         loader.callbacks.add(this);
      }
      loader.running = true;
      loader.loadNextFrame();
      invalidateSelf();
   }

   @Override
   public void stop() {
      running = false;
      GifFrameLoader loader = state.frameLoader;
      loader.callbacks.remove(this);
      // The loader keeps running while another drawable still listens to it, and stops only when
      // the last one leaves.
      loader.running = !loader.callbacks.isEmpty();
   }

   @Override
   public boolean isRunning() {
      return running;
   }

   @Override
   public void draw(Canvas canvas) {
      GifFrameLoader loader = state.frameLoader;
      // Until a loaded frame arrives, the first frame is shown; when neither is present, nothing
      // is drawn.
      Bitmap frame = loader.currentFrame != null ? loader.currentFrame.frameBitmap : loader.firstFrame;
      if (frame != null) {
         canvas.drawBitmap(frame, null, getBounds(), paint);
      }
   }

   @Override
   public int getIntrinsicWidth() {
      // The intrinsic size is the loader's frame size, so views measure the drawable by its
      // frames.
      return state.frameLoader.frameWidth;
   }

   @Override
   public int getIntrinsicHeight() {
      return state.frameLoader.frameHeight;
   }

   @Override
   public void setAlpha(int alpha) {
      paint.setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter filter) {
      paint.setColorFilter(filter);
   }

   @Override
   public int getOpacity() {
      // Reported as transparent, whatever the frame holds.
      return PixelFormat.TRANSPARENT;
   }
}
