// Stand-in for AndroidX's ViewCompat.animate.
package viewanim;

import android.view.View;

/**
 * Each call gives a new wrapper; AndroidX reuses one per view.
 */
public final class ViewAnimations {
    public static ViewAnimation animate(View view) {
        return new ViewAnimation(view);
    }
}
