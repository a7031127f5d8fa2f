/*
 * Coroutine body that looks up the NavController owning the book fragment and returns the result
 * of calling its o method as the coroutine's result.
 */
package app.book;

import androidx.navigation.fragment.NavHostFragment;
import top.fumiama.talvitix.ui.book.BookFragment;

public final class BookNavigateUp extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final BookFragment fragment;

   public BookNavigateUp(BookFragment fragment, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new BookNavigateUp(this.fragment, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BookNavigateUp)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // findNavController walks up from the fragment to its NavHostFragment. It throws
      // IllegalStateException if the fragment is not hosted in one.
      return NavHostFragment.findNavController(this.fragment).o();
   }
}
