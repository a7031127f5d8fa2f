package app.gif;

import android.graphics.Bitmap;
import android.os.Handler;

import request.Target;

/**
 * One GIF frame being loaded: once loaded, it reaches the handler (message 1) at its time.
 */
public final class FrameTarget implements Target {
   public final Handler handler;
   public final int frameIndex;
   public final long targetTime;
   public Bitmap frameBitmap;

   public FrameTarget(Handler handler, int frameIndex, long targetTime) {
      this.handler = handler;
      this.frameIndex = frameIndex;
      this.targetTime = targetTime;
   }

   @Override
   public void onResourceReady(Object resource) {
      frameBitmap = (Bitmap) resource;
      handler.sendMessageAtTime(handler.obtainMessage(1, this), targetTime);
   }
}
