package app.async;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the app's activities: a lifecycle owner with preferences and a context for toasts,
 * with its AppDelegateImpl.
 */
public class HostActivity extends FragmentActivity {
	public AppDelegateImpl delegate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		delegate = new AppDelegateImpl(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		delegate.onStart();
	}

	@Override
	protected void onDestroy() {
		delegate.onDestroy();
		super.onDestroy();
	}

	@Override
	public void setContentView(int layoutResID) {
		delegate.setContentViewResource(layoutResID);
	}

	@Override
	public void invalidateOptionsMenu() {
		delegate.invalidatePanelMenu(0);
	}

	public void refreshMenu() {
		super.invalidateOptionsMenu();
	}
}
