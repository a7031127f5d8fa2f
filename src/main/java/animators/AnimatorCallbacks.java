package animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import app.fragmentview.ImageSlideFragment;

/**
 * Kind 2 ends the viewer's slide-out: the image is gone and may slide again.
 */
public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    public final Activity activity;
    public final ImageSlideFragment fragment;
    public final int kind;

    public AnimatorCallbacks(Activity activity, ImageSlideFragment fragment, int kind) {
        this.activity = activity;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View image = activity.findViewById(2131361971);
        if (image != null) {
            image.setVisibility(View.GONE);
        }
        fragment.hiding.set(false);
    }
}
