/*
 * Runs one of two jobs against an AppDelegateImpl, chosen by action. Action 0 handles the pending
 * feature-refresh flags. Any other action shows the action-mode popup and fades it in, reading and
 * writing shared fields on the delegate.
 */
package app.async;

import viewanim.ViewAnimation;
import viewanim.ViewAnimations;

import android.view.View;

public final class PopupWindowTask implements Runnable {

	public final int action;
	public final AppDelegateImpl mWindowPopup;


	public PopupWindowTask(final AppDelegateImpl mWindowPopup, final int n) {
		this.action = n;
		this.mWindowPopup = mWindowPopup;
	}

	@Override
	public final void run() {
		switch (action) {
			// Bit 0x1 refreshes feature 0 and bit 0x1000 refreshes feature 108; flags 0x1001
			// refresh both. Both fields are then reset, so these flags are not handled twice.
			case 0:
			if ((0x1 & mWindowPopup.pendingFeatureFlags) != 0x0) {
				mWindowPopup.refreshFeature(0);
			}
			if ((mWindowPopup.pendingFeatureFlags & 0x1000) != 0x0) {
				mWindowPopup.refreshFeature(108);
			}
			mWindowPopup.featureUpdatePosted = false;
			mWindowPopup.pendingFeatureFlags = 0;
			return;
			// Cancels any fade still running before deciding on a new one. It fades in from 0 only
			// when the sub-decor is installed and laid out; otherwise the view appears at once at
			// full alpha.
			default:
			mWindowPopup.actionModePopup.showAtLocation(mWindowPopup.actionModeView, 55, 0, 0);
			if (mWindowPopup.fadeAnimation != null) {
				mWindowPopup.fadeAnimation.cancel();
			}
			int n_anim = 0;
			if (mWindowPopup.subDecorInstalled && mWindowPopup.subDecor != null && mWindowPopup.subDecor.isLaidOut()) {
				n_anim = 1;
			}
			if (n_anim != 0) {
				mWindowPopup.actionModeView.setAlpha(0);
				final ViewAnimation animation = ViewAnimations.animate(mWindowPopup.actionModeView);
				animation.alpha(1);
				mWindowPopup.fadeAnimation = animation;
				animation.setListener(new AnimationCallback(0, this));
			}
			else {
				mWindowPopup.actionModeView.setAlpha(1);
				mWindowPopup.actionModeView.setVisibility(0);
			}
		}
	}
}
