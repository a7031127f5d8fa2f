// Stand-in for AndroidX's ViewPropertyAnimatorCompat: animates a view's alpha, then tells its listener.
package viewanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Wraps view.animate(); unlike AndroidX, its listener hears only the animation end, not start or
 * cancel.
 */
public final class ViewAnimation {
    public final View view;
    public final ViewPropertyAnimator animator;

    public ViewAnimation(View view) {
        this.view = view;
        this.animator = view.animate();
    }

    public ViewAnimation alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public void setListener(Listener listener) {
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }
        });
    }

    public void cancel() {
        animator.cancel();
    }

    public interface Listener {
        void onAnimationEnd(View view);
    }
}
