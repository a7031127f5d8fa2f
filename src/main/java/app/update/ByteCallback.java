package app.update;

import kotlin.coroutines.Continuation;
import functions.BytesFunction;
import functions.CoroutineBlock;
import lambdas.FunctionReferenceBase;
import soltenia.UnitValue;

/**
 * Adapts a one-argument byte callback to a two-argument coroutine block.
 */
public final class ByteCallback extends FunctionReferenceBase implements CoroutineBlock {
    @Override
    public final Object invoke(Object bytes, Object completion) {
        byte[] data = (byte[]) bytes;
        // The continuation is not used. The callback runs synchronously, and unit is returned
        // without suspending.
        Continuation continuation = (Continuation) completion;
        ((BytesFunction) this.receiver).invoke(data);
        return UnitValue.INSTANCE;
    }

    public ByteCallback(int arity, Object receiver, Class ownerClass, String functionName, String signature) {
        super(arity, receiver, ownerClass, functionName, signature);
    }
}
