/*
 * Coroutine body that shows a short toast with a fixed string resource on the book fragment's
 * context. It then returns the result of the o method of the NavController that hosts the
 * fragment.
 */
package app.book;

import androidx.navigation.fragment.NavHostFragment;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import top.fumiama.talvitix.ui.book.BookFragment;

public final class BookToastThenBack extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final BookFragment fragment;

   public BookToastThenBack(BookFragment fragment, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new BookToastThenBack(this.fragment, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BookToastThenBack)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resume before any toast is shown.
      kotlin.ResultKt.throwOnFailure(result);
      Fragment fragment = this.fragment;
      // The toast is shown before the navigation call, so the fragment's context is read while it
      // is still current.
      Toast.makeText(fragment.getContext(), 2132017404, Toast.LENGTH_SHORT).show();
      return NavHostFragment.findNavController(fragment).o();
   }
}
