/*
 * Coroutine body that shows a long toast on the book fragment's context when loading fails. The
 * text is the exception's Kotlin simple class name and its message.
 */
package app.book;

import android.content.Context;
import android.widget.Toast;

import top.fumiama.talvitix.ui.book.BookFragment;

public final class BookLoadErrorToast extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final Exception error;
   public final BookFragment fragment;

   public BookLoadErrorToast(BookFragment fragment, Exception error, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.error = error;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      // Copies the fragment and error into a new instance bound to the given completion, so each
      // launch runs separately.
      return (kotlin.coroutines.Continuation)(new BookLoadErrorToast(this.fragment, this.error, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BookLoadErrorToast)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume rethrows here, and then no toast is shown.
      kotlin.ResultKt.throwOnFailure(result);
      Context context = this.fragment.getContext();
      Throwable error = (Throwable)this.error;
      String className = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(error.getClass()).getSimpleName();
      // String concatenation turns a null message into the text null. For example, an exception of
      // class IOException with no message shows as "IOException null".
      Toast.makeText(context, className + " " + error.getMessage(), Toast.LENGTH_LONG).show();
      return kotlin.Unit.INSTANCE;
   }
}
