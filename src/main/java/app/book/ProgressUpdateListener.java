/*
 * Animation update listener that redraws its progress bar on every animator tick. Both kind
 * branches end in invalidate, so kind does not change what is drawn.
 */
package app.book;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import app.fragmentview.ProgressHost;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final ProgressBar progressBar;

   public ProgressUpdateListener(ProgressBar progressBar, int kind) {
      this.kind = kind;
      this.progressBar = progressBar;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      int kind = this.kind;
      ProgressBar progressBar = this.progressBar;
      switch (kind) {
         case 0:
            // Both checks throw if the progress bar or the animator is null, before any redraw.
            Intrinsics.checkNotNullParameter(progressBar, "$this_apply");
            Intrinsics.checkNotNullParameter(animator, "it");
            // invalidate only schedules a redraw, so this is cheap to call on every animation
            // frame.
            progressBar.invalidate();
            break;
         default:
            kind = ProgressHost.INIT_STATE;
            Intrinsics.checkNotNullParameter(progressBar, "$this_apply");
            Intrinsics.checkNotNullParameter(animator, "it");
            progressBar.invalidate();
      }

   }
}
