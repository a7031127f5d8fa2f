/*
 * Holds the suspended state of UpdateManager.fetchUpdate so that the call can resume after
 * waiting.
 */
package app.update;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityContinuation extends ContinuationImpl {
   public Object value;
   public int resultState;
   public final UpdateManager owner;
   public Activity activity;

   public ActivityContinuation(UpdateManager owner, Continuation completionContinuation) {
      super(completionContinuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // The top bit of resultState is set on each resume, before fetchUpdate is re-entered with
      // this object and null for its other arguments.
      this.resultState |= Integer.MIN_VALUE;
      return UpdateManager.fetchUpdate(this.owner, null, null, this);
   }
}
