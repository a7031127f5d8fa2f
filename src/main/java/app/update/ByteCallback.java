/*
 * Adapts a one-argument function, stored as the reference's receiver, into a two-argument
 * callback: invoke passes it the byte array, passes nothing on from the second argument, and
 * returns Unit.
 */
package app.update;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ByteCallback extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object bytes, Object completion) {
        byte[] data = (byte[]) bytes;
        Continuation continuation = (Continuation) completion;
        ((Function1) this.receiver).invoke(data);
        return Unit.INSTANCE;
    }

    /**
     * The arity, receiver and naming details go to the function reference base, with flags 0.
     */
    public ByteCallback(int arity, Object receiver, Class ownerClass, String functionName, String signature) {
        super(arity, receiver, ownerClass, functionName, signature, 0);
    }
}
