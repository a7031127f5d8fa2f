/*
 * Runs a runnable one of three ways, fixed at construction: mode 0 starts a new thread per task,
 * mode 1 posts it to the main looper, and any other mode runs it inline on the caller's thread.
 */
package app.async;

import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

public final class SwitchExecutor implements Executor {

	public final int mode;

	public SwitchExecutor(final int mode) {
		this.mode = mode;
	}

	@Override
	public final void execute(final Runnable runnable) {
		switch (mode) {
			case 0:
			new Thread(runnable).start();
			return;
			case 1:
			new Handler(Looper.getMainLooper()).post(runnable);
			return;
			default:
			runnable.run();
			return;
		}
	}}
