/*
 * Keeps the suspended state of ChannelReader.receivePayload across a suspension, with slots for a
 * byte callback and a byte result.
 */
package app.update;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LoadBytesContinuation extends ContinuationImpl {
   public Function1<byte[], Object> callback;
   public byte[] result;
   public Object value;
   public int resultState;
   public final ChannelReader repository;

   public LoadBytesContinuation(ChannelReader repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Each resume stores the result, sets the top bit of resultState and re-enters
      // receivePayload with this object in place of its other arguments.
      this.resultState |= Integer.MIN_VALUE;
      return this.repository.receivePayload(null, null, this);
   }
}
