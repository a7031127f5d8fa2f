/*
 * Runs submitted tasks one at a time, in submission order, on the delegate executor. Each task is
 * wrapped in a MultiTaskRunnable with index 0, whose finally block calls scheduleNext. active
 * stays non-null while a task runs, and lock guards both the queue and active.
 */
package app.async;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
	public final Executor delegate;
	public final Object lock = new Object();
	public final ArrayDeque tasks = new ArrayDeque<>();
	public Runnable active;

	public SerialExecutor(final SwitchExecutor switchExecutor) {
		this.delegate = switchExecutor;
	}

    public final void scheduleNext() {
		synchronized (this.lock) {
			Runnable runnable = (Runnable) this.tasks.poll();
			this.active = runnable;
			if (runnable != null) {
				this.delegate.execute(runnable);
			}
		}
	}

	@Override
	public final void execute(final Runnable runnable) {
		// Starts the queue only when idle; otherwise the running task's finally block picks up
		// this task later.
		synchronized (this.lock) {
			this.tasks.add(new MultiTaskRunnable(this, 0, runnable));

			if (this.active == null) {
				scheduleNext();
			}
		}
	}
}
