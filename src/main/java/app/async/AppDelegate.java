/*
 * Holds process-wide state shared by every delegate: a background executor, the night-mode value,
 * cached locale sets and a set of weakly referenced active delegates guarded by activityLock.
 * isAutoStoreLocalesEnabled reads a boolean from the LocalesMetadataService component's meta-data
 * on first use and keeps the result. setDefaultNightMode pushes a changed mode to each live
 * delegate, and removeActivityDelegate removes a delegate from the set. Subclasses supply the
 * per-window lifecycle and content methods.
 */
package app.async;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import actionmode.ModeCallback;
import actionmode.ModeHandle;
import collection.ReferenceSet;
import locales.LocaleSet;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppDelegate {
	/**
	 * Tasks submitted here run one at a time, each on a fresh thread. SwitchExecutor mode 0 starts
	 * a new Thread per task, and SerialExecutor hands over the next task only after the previous
	 * one ends.
	 */
	public static final SerialExecutor backgroundExecutor = new SerialExecutor(new SwitchExecutor(0));
	/**
	 * setDefaultNightMode accepts only -1 to 3, so this starting value never matches a request,
	 * and the first valid call is always applied.
	 */
	public static int localeMode = -100;
	public static LocaleSet storedLocales = null;
	public static LocaleSet appLocales = null;
	/**
	 * Null means not read yet; isAutoStoreLocalesEnabled fills it and reuses it afterwards.
	 */
	public static Boolean autoStoreLocales = null;
	public static boolean registered = false;
	/**
	 * Holds WeakReference entries to delegates; iterate or modify it only while holding
	 * activityLock.
	 */
	public static final ReferenceSet activeDelegates = new ReferenceSet();
	public static final Object activityLock = new Object();
	public static final Object localesLock = new Object();

	public static boolean isAutoStoreLocalesEnabled(final Context context) {
		if (AppDelegate.autoStoreLocales == null) {
			try {
				int flags = Build.VERSION.SDK_INT >= 24 ? ServiceFlags.disabledComponentFlag() | 0x80 : 640;
				final BaseBundle metaData = context.getPackageManager().getServiceInfo(new ComponentName(context, LocalesMetadataService.class), flags).metaData;
				if (metaData != null) {
					AppDelegate.autoStoreLocales = metaData.getBoolean("autoStoreLocales");
				}
			}
			catch (PackageManager.NameNotFoundException ex) {
				// A missing service component is cached as false, so later calls skip the package
				// manager lookup.
				AppDelegate.autoStoreLocales = Boolean.FALSE;
			}
		}
		return AppDelegate.autoStoreLocales;
	}

	/**
	 * Removes the given delegate and, in the same pass, every entry whose referent has been
	 * collected. Passing null therefore removes only cleared references.
	 */
	public static void removeActivityDelegate(final AppDelegate delegate) {
		synchronized (AppDelegate.activityLock) {
			Iterator iterator = AppDelegate.activeDelegates.iterator();
			while (iterator.hasNext()) {
				final AppDelegate appDelegate = (AppDelegate) ((WeakReference) iterator.next()).get();
				if (appDelegate != delegate && appDelegate != null) {
					continue;
				}
				iterator.remove();
			}
		}
	}

	/**
	 * Ignores values outside -1..3 and repeats of the current value. Otherwise it stores the value
	 * and calls applyNightMode(true, true) on each delegate still reachable, under activityLock.
	 */
	public static void setDefaultNightMode(final int n) {
		if ((n == -1 || n == 0 || n == 1 || n == 2 || n == 3) && AppDelegate.localeMode != n) {
			AppDelegate.localeMode = n;
			synchronized (AppDelegate.activityLock) {
				for (final WeakReference weakReference : (Iterable<WeakReference>) AppDelegate.activeDelegates) {
					final AppDelegate appDelegate = (AppDelegate) weakReference.get();
					if (appDelegate != null) {
						((AppDelegateImpl) appDelegate).applyNightMode(true, true);
					}
				}
			}
		}
	}

	/**
	 * setDefaultNightMode casts every live entry to AppDelegateImpl, so each delegate placed in
	 * activeDelegates must be one.
	 */
	public abstract void onDestroy();

	public abstract void onStart();

	public abstract void onStop();

	public abstract boolean requestFeature(final int featureId);

	public abstract void setContentViewResource(final int layoutResId);

	public abstract void setContentView(final View view);

	public abstract void addContentView(final View view, final ViewGroup.LayoutParams params);

	public abstract void setTitle(final CharSequence title);

	public abstract ModeHandle startSupportActionMode(final ModeCallback callback);
}
