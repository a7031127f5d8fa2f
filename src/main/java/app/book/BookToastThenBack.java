package app.book;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import top.fumiama.talvitix.ui.book.BookFragment;

public final class BookToastThenBack extends m2.g_2 implements s2.p_2 {
   public final BookFragment fragment;

   public BookToastThenBack(BookFragment fragment, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation a(Object scope, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new BookToastThenBack(this.fragment, completion));
   }

   @Override
   public final Object j(Object scope, Object completion) {
      return ((BookToastThenBack)this.a((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).n(i2.k_2.a);
   }

   /**
    * Shows a short toast, then returns the result of o() on the fragment's navigation controller.
    */
   @Override
   public final Object n(Object result) {
      F1.d_2.w0(result);
      Fragment fragment = this.fragment;
      Toast.makeText(fragment.getContext(), 2132017404, 0).show();
      return t2.h_2.q(fragment).o();
   }
}
