package app.gif;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 delivers a loaded frame to the loader; message 2 gives a replaced frame's bitmap back
 * to the bitmap pool.
 */
public final class FrameMessageCallback implements Handler.Callback {
   public final int kind;
   public final GifFrameLoader loader;

   public FrameMessageCallback(int kind, GifFrameLoader loader) {
      this.kind = kind;
      this.loader = loader;
   }

   @Override
   public boolean handleMessage(Message message) {
      FrameTarget frame = (FrameTarget) message.obj;
      if (message.what == 1) {
         loader.onFrameLoaded(frame);
         return true;
      }
      if (message.what == 2 && frame.frameBitmap != null) {
         loader.bitmapPool.c(frame.frameBitmap);
         return true;
      }
      return false;
   }
}
