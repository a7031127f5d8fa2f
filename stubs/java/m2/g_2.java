// Stand-in for Kotlin's SuspendLambda with create and invokeSuspend under the short names a and n.
package m2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class g_2 extends SuspendLambda {
    public g_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation a(Object value, Continuation completion) {
        return super.create(value, completion);
    }

    public abstract Object n(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return a(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return n(result);
    }
}
