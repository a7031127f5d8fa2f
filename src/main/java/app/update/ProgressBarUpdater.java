package app.update;

import android.view.View;
import android.widget.ProgressBar;

import transport.ProgressListener;

/**
 * Forwards transport progress to a ProgressBar inside the given view.
 */
public final class ProgressBarUpdater implements ProgressListener {
   public final View view;

   public ProgressBarUpdater(View view) {
      this.view = view;
   }

   @Override
   public final void onProgress(int percent) {
      ((ProgressBar)this.view.findViewById(2131362025)).setProgress(percent);
   }
}
