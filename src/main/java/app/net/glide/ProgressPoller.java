/*
 * Runs on its own thread, polling methods.progress(param) every 50 ms and passing each reading
 * higher than the last to the listener. It stops when the shared BooleanRef request becomes true
 * or a reading reaches 100. Both switch branches run the same loop.
 */
package app.net.glide;

import progress.ProgressCallback;
import support.BooleanRef;

import top.fumiama.talvitix.lib.ComandyMethods;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressPoller implements Runnable {

    public final BooleanRef request;

    public final ComandyMethods methods;

    public final String param;

    public final ProgressCallback listener;

    public final int switchId;

    public ProgressPoller(
        BooleanRef request,
        String requestUrl,
        ComandyMethods methods,
        String param,
        ProgressCallback listener,
        int switchId
    ) {
        this.switchId = switchId;

        this.request = request;
        this.methods = methods;
        this.param = param;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            switch (switchId) {
                case 0:
                    int cur = 0, last = 0;
                    // The flag is checked only before each sleep, so one more poll and report can
                    // follow after the request side sets it.
                    while (!request.element) {
                        Thread.sleep(50L);
                        Intrinsics.checkNotNullExpressionValue(param, "para");
                        cur = methods.progress(param);
                        // Example: readings 0, 20, 20, 55, 100 report 20, 55 and 100, and then the
                        // loop exits; repeated or falling values are skipped.
                        if (cur <= last) continue;
                        listener.onProgress(cur);
                        if (cur >= 100) break;
                        last = cur;
                    }
                    break;
                default:
                    // cur and last are declared in case 0's scope, so this branch must assign them
                    // before use.
                    cur = 0;
                    last = 0;
                    while (!request.element) {
                        Thread.sleep(50L);
                        Intrinsics.checkNotNullExpressionValue(param, "para");
                        cur = methods.progress(param);
                        if (cur <= last) continue;
                        listener.onProgress(cur);
                        if (cur >= 100) break;
                        last = cur;
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // Thread.sleep's InterruptedException is checked, so it leaves run through sneakyThrow
            // instead.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
