/*
 * Starts an activity from a given Activity and Intent as a coroutine step; invoke runs a fresh
 * copy built by create and returns Unit.
 */
package app.update;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class StartActivityAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Activity activity;
   public final Intent intent;

   public StartActivityAction(Activity activity, Intent intent, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.intent = intent;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new StartActivityAction(this.activity, this.intent, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      StartActivityAction task = (StartActivityAction) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
    public final Object invokeSuspend(Object result) {
      // A failed result is rethrown, so in that case no activity is started.
      ResultKt.throwOnFailure(result);
      // If no activity can handle the intent, startActivity throws ActivityNotFoundException, and
      // it propagates out of invokeSuspend.
      this.activity.startActivity(this.intent);
      return Unit.INSTANCE;
   }
}
