package app.book;

import top.fumiama.talvitix.ui.book.BookFragment;

public final class BookNavigateUp extends m2.g_2 implements s2.p_2 {
   public final BookFragment fragment;

   public BookNavigateUp(BookFragment fragment, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation a(Object scope, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new BookNavigateUp(this.fragment, completion));
   }

   @Override
   public final Object j(Object scope, Object completion) {
      return ((BookNavigateUp)this.a((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).n(i2.k_2.a);
   }

   /**
    * Returns the result of o() on the fragment's navigation controller, the same call
    * BookToastThenBack makes.
    */
   @Override
   public final Object n(Object result) {
      F1.d_2.w0(result);
      return t2.h_2.q(this.fragment).o();
   }
}
