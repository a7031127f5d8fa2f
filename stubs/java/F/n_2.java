// Stand-in for a short-named posted task: kind 2 animates a progress bar to a value.
package F;

import android.animation.ObjectAnimator;
import android.widget.ProgressBar;

import app.book.ProgressUpdateListener;

public final class n_2 implements Runnable {
    public final int value;
    public final int kind;
    public final ProgressBar bar;

    public n_2(int value, int kind, ProgressBar bar) {
        this.value = value;
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public void run() {
        ObjectAnimator animator = ObjectAnimator.ofInt(bar, "progress", value).setDuration(kind * 100L);
        animator.addUpdateListener(new ProgressUpdateListener(bar, 0));
        animator.start();
    }
}
