/*
 * Fetches a URL's body through the Comandy library as a suspending call written out as a
 * continuation state machine. State 0 loads the library, state 1 starts the request on the IO
 * dispatcher, and any later state returns the finished result. fetchBlocking runs the same call to
 * completion on the current thread.
 */
package app.net.glide;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import progress.ProgressCallback;
import top.fumiama.talvitix.lib.Comandy;
import top.fumiama.talvitix.lib.ComandyMethods;
import kotlin.ResultKt;

/**
 * Comandy GETs: the library is loaded (once) and asked on the IO threads.
 */
public final class CapsuleRequest implements CapsuleOwner {
    public static final CapsuleRequest instance = new CapsuleRequest();

    /**
     * The body at url, or null when the library or an answer is missing.
     */
    public Object fetch(String url, ProgressCallback listener, Continuation completion) {
        CapsuleContinuation c;
        // A continuation with its sign bit set is this call being resumed: the bit is cleared and
        // the switch continues from the saved state. Any other completion gets a fresh
        // CapsuleContinuation.
        if (completion instanceof CapsuleContinuation && (((CapsuleContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            c = (CapsuleContinuation) completion;
            c.state -= Integer.MIN_VALUE;
        } else {
            c = new CapsuleContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        switch (c.state) {
            case 0:
                c.text = url;
                c.args = new Object[]{listener};
                c.state = 1;
                result = Comandy.INSTANCE.loadLibrary(c);
                if (result == suspended) return result;
            case 1:
                ResultKt.throwOnFailure(result);
                // A null library result ends the fetch with null.
                if (result == null) {
                    return null;
                }
                c.block = new CapsuleRequestCoroutine(this, c.text, (ProgressCallback) c.args[0], (ComandyMethods) result, null);
                c.state = 2;
                // The request runs on the IO dispatcher with the saved URL and listener; if it
                // suspends, the resumed call lands in the default branch.
                result = BuildersKt.withContext(Dispatchers.getIO(), c.block, c);
                if (result == suspended) return result;
            default:
                ResultKt.throwOnFailure(result);
                return result;
        }
    }

    /**
     * fetch for callers outside coroutines.
     */
    public byte[] fetchBlocking(String url, ProgressCallback listener) {
        try {
            return (byte[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> fetch(url, listener, c));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
