/*
 * Drives GIF animation frame by frame. loadNextFrame asks Glide to load the next frame into a
 * FrameTarget tied to the main-thread handler. When that frame arrives, onFrameLoaded makes it
 * current and refreshes each AnimatedGifDrawable in callbacks. The previous frame goes back to the
 * handler as message 2, and the cycle repeats. The flags running, loadingFrame and cleared decide
 * whether an arriving frame is shown, held in pendingFrame, or handed back straight away.
 */
package app.gif;

import W0.p_2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;


public final class GifFrameLoader {
   public final T0.a_2 frameSource;
   public final Handler handler;
   /**
    * Holds AnimatedGifDrawable instances. onFrameLoaded walks them from the last to the first on
    * each new frame.
    */
   public final ArrayList callbacks;
   public final RequestManager requestManager;
   public final X0.c_2 bitmapPool;
   public boolean running;
   /**
    * True while a frame request is outstanding. This keeps at most one Glide request in flight at
    * a time.
    */
   public boolean loadingFrame;
   public boolean cleared;
   public RequestBuilder requestBuilder;
   public FrameTarget nextFrame;
   /**
    * A frame that arrived while running was false. The next loadNextFrame uses it instead of
    * decoding another frame.
    */
   public FrameTarget pendingFrame;
   public FrameTarget currentFrame;
   /**
    * The bitmap given to setFirstFrame. It is released to bitmapPool when the first decoded frame
    * with a bitmap arrives.
    */
   public Bitmap firstFrame;
   /**
    * Allocation size in bytes of the first-frame bitmap, taken from getAllocationByteCount.
    */
   public int bitmapSize;
   public int frameWidth;
   public int frameHeight;

   public GifFrameLoader(Glide glide, T0.e_2 decoder, int width, int height, c1.c_2 transformation, Bitmap bitmap) {
      this.callbacks = new ArrayList();
      X0.c_2 pool = glide.h;
      ContextWrapper glideContext = glide.j;
      Context context = glideContext.getBaseContext();
      RequestManager manager = Glide.b(context).b(context);
      context = glideContext.getBaseContext();
      RequestBuilder builder = Glide.b(context).b(context).m();
      j1.f_2 options = (j1.f_2)((j1.f_2)new j1.f_2().e(p_2.a)).z();
      options = (j1.f_2)options.u();
      builder = builder.B_4(options.n(width, height));
      // FrameMessageCallback with kind 0 handles this handler's messages. Frame delivery and the
      // message-2 handoffs therefore run on the main looper.
      Handler mainHandler = new Handler(Looper.getMainLooper(), new FrameMessageCallback(0, this));
      this.requestManager = manager;
      this.bitmapPool = pool;
      this.handler = mainHandler;
      this.requestBuilder = builder;
      this.frameSource = decoder;
      // Called last because it rebuilds requestBuilder, which must already be assigned above.
      this.setFirstFrame(transformation, bitmap);
   }

   public final void loadNextFrame() {
      // Does nothing while stopped or while a request is already loading.
      if (this.running && !this.loadingFrame) {
         FrameTarget pending = this.pendingFrame;
         // A held frame is delivered at once and cleared, so it is shown only once.
         if (pending != null) {
            this.pendingFrame = null;
            this.onFrameLoaded(pending);
         } else {
            this.loadingFrame = true;
            T0.a_2 source = this.frameSource;
            T0.e_2 decoder = (T0.e_2)source;
            T0.c_2 header = decoder.l;
            int frameCount = header.c;
            // Delay stays 0 when the header has no frames or the current index is negative. It
            // becomes -1 for an index at or past the frame count. Otherwise it is the i value of
            // that index's entry in header.e.
            int delay = 0;
            int index;
            if (frameCount > 0) {
               index = decoder.k;
               if (index >= 0) {
                  if (index < 0 || index >= frameCount) {
                     delay = -1;
                  } else {
                     delay = ((T0.b_2)header.e.get(index)).i;
                  }
               }
            }

            // The target time is measured on the uptime clock, so it does not move when the wall
            // clock changes.
            long targetTime = delay + SystemClock.uptimeMillis();
            // Advances the decoder's index and wraps it at the frame count. For example, with 3
            // frames an index of 2 becomes 0, which starts the next loop.
            int nextIndex = decoder.k = (decoder.k + 1) % decoder.l.c;
            this.nextFrame = new FrameTarget(this.handler, nextIndex, targetTime);
            RequestBuilder request = this.requestBuilder;
            // A random signature gives each request its own cache key, so Glide does not reuse an
            // earlier result for the same source.
            signature.ObjectKey signature = new signature.ObjectKey(Math.random());
            request = request.B_4((j1.f_2)(new j1.f_2()).t(signature)).I(source);
            request.F(this.nextFrame, request);
         }
      }

   }

   public final void onFrameLoaded(FrameTarget frame) {
      // Cleared first so that loadNextFrame, called at the end, can issue the next request.
      this.loadingFrame = false;
      if (this.cleared) {
         // After clearing, any late frame goes straight back to the handler as message 2 and is
         // never shown.
         this.handler.obtainMessage(2, frame).sendToTarget();
      } else if (!this.running) {
         // While stopped, the frame is kept rather than shown or released.
         this.pendingFrame = frame;
      } else {
         // A frame without a bitmap is not shown. The loader still moves on to request the next
         // one.
         if (frame.frameBitmap != null) {
            Bitmap first = this.firstFrame;
            if (first != null) {
               X0.c_2 pool = this.bitmapPool;
               // The first-frame bitmap is passed to the pool's c and dropped, because a decoded
               // frame now replaces it.
               pool.c(first);
               this.firstFrame = null;
            }

            FrameTarget previous = this.currentFrame;
            this.currentFrame = frame;
            ArrayList list = this.callbacks;

            // Walking backwards means that if an entry leaves the list during the pass, the
            // entries not yet visited are still reached.
            for(int position = list.size() - 1; position >= 0; --position) {
               AnimatedGifDrawable drawable = (AnimatedGifDrawable)list.get(position);

               // Walk up to the outermost callback that is not itself a drawable
               Drawable.Callback callback;
               for(callback = drawable.getCallback(); callback instanceof Drawable; callback = ((Drawable)callback).getCallback()) {
               }

               // With no host callback above the drawable, animation stops after a final redraw.
               if (callback == null) {
                  drawable.stop();
                  drawable.invalidateSelf();
               } else {
                  drawable.invalidateSelf();
                  GifFrameLoader loader = drawable.state.frameLoader;
                  FrameTarget current = loader.currentFrame;
                  int currentIndex;
                  if (current != null) {
                     currentIndex = current.frameIndex;
                  } else {
                     currentIndex = -1;
                  }

                  int frameCount = ((T0.e_2)loader.frameSource).l.c;
                  // The loop count rises when the frame just shown is the last one. For example,
                  // with 10 frames that is index 9.
                  if (currentIndex == frameCount - 1) {
                     ++drawable.loopCount;
                  }

                  currentIndex = drawable.maxLoopCount;
                  // A maxLoopCount of -1 loops forever. With 2, the drawable stops when the last
                  // frame is shown for the second time.
                  if (currentIndex != -1 && drawable.loopCount >= currentIndex) {
                     drawable.stop();
                  }
               }
            }

            if (previous != null) {
               // The replaced frame is handed back only after currentFrame has moved on, so the
               // frame being displayed is never the one released.
               this.handler.obtainMessage(2, previous).sendToTarget();
            }
         }

         // Keeps the loop running. The request it issues is delivered later through the handler,
         // not recursively here.
         this.loadNextFrame();
      }
   }

   public final void setFirstFrame(U0.p_2 transformation, Bitmap bitmap) {
      // Both checks throw if the transformation or the bitmap is null, before any field changes.
      androidx.core.util.Preconditions.checkNotNull(transformation, "Argument must not be null");
      androidx.core.util.Preconditions.checkNotNull(bitmap, "Argument must not be null");
      this.firstFrame = bitmap;
      // Later frame requests are built from this rebuilt builder, so they carry the
      // transformation.
      this.requestBuilder = this.requestBuilder.B_4((j1.f_2)(new j1.f_2()).x(transformation, true));
      this.bitmapSize = bitmap.getAllocationByteCount();
      this.frameWidth = bitmap.getWidth();
      this.frameHeight = bitmap.getHeight();
   }
}
