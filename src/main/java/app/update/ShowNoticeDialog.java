/*
 * Shows a message dialog with a fixed title and one fixed button text, as a coroutine step that
 * returns Unit.
 */
package app.update;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dialogs.DialogHelper;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ShowNoticeDialog extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DialogHelper dialogHelper;
   public final String message;

   public ShowNoticeDialog(DialogHelper dialogHelper, String message, Continuation completion) {
      super(2, completion);
      this.dialogHelper = dialogHelper;
      this.message = message;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowNoticeDialog(this.dialogHelper, this.message, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call runs a fresh copy from create, which keeps the same dialog helper and message.
      ShowNoticeDialog task = (ShowNoticeDialog) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
    public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before the dialog is shown.
      ResultKt.throwOnFailure(result);
      // The message's lines (any line break) are joined with newlines before it is shown.
      String formatted = String.join("\n", StringsKt.lines(this.message));
      DialogHelper.showMessage$default(this.dialogHelper, "看板", formatted, "知道了", null, null, null, null, 248);
      return Unit.INSTANCE;
   }
}
