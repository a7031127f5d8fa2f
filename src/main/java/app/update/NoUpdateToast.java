/*
 * Shows a short toast with fixed text on the given context, as a coroutine step.
 */
package app.update;

import kotlinx.coroutines.CoroutineScope;

import android.widget.Toast;

import app.async.HostActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class NoUpdateToast extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HostActivity context;

   public NoUpdateToast(HostActivity context, Continuation completion) {
      super(2, completion);
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NoUpdateToast(this.context, completion);
   }

   /**
    * Each call makes a fresh copy through create, runs its body at once with Unit, and returns
    * Unit.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      NoUpdateToast task = (NoUpdateToast) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
    public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before anything is shown.
      ResultKt.throwOnFailure(result);
      // A Toast needs a thread with a Looper, so this step has to run on a UI dispatcher such as
      // the main thread.
      Toast.makeText(this.context, "无更新", Toast.LENGTH_SHORT).show();
      return Unit.INSTANCE;
   }
}
