/*
 * Holds the suspended state of CapsuleRequest.fetch between resumptions. On resume it records the
 * result, sets the sign bit of state and calls fetch again with null arguments and itself, so
 * anything fetch needs after resuming has to come from this object.
 */
package app.net.glide;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CapsuleContinuation extends ContinuationImpl {

    public final CapsuleRequest owner;

    public CapsuleRequest continuation;

    public Object result;

    public int state;

    public Object[] data;

    public Object[] args;

    public Function2 block;

    public String text;

    public int index;

    public CapsuleContinuation(CapsuleRequest owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ((CapsuleContinuation) this).result = result;

        state |= Integer.MIN_VALUE;

        return owner.fetch(null, null, this);
    }

}
