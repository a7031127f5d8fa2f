package app.async;

import android.view.View;

import viewanim.ViewAnimation;

/**
 * Kind 0 ends the action mode bar's fade-in: the bar is fully shown and the fade forgotten.
 */
public final class AnimationCallback implements ViewAnimation.Listener {
	public final int kind;
	public final PopupWindowTask task;

	public AnimationCallback(int kind, PopupWindowTask task) {
		this.kind = kind;
		this.task = task;
	}

	@Override
	public void onAnimationEnd(View view) {
		view.setAlpha(1);
		task.mWindowPopup.fadeAnimation = null;
	}
}
