package app.book;

import android.content.Context;
import android.widget.Toast;

import top.fumiama.talvitix.ui.book.BookFragment;

public final class BookLoadErrorToast extends m2.g_2 implements s2.p_2 {
   public final Exception error;
   public final BookFragment fragment;

   public BookLoadErrorToast(BookFragment fragment, Exception error, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.error = error;
   }

   @Override
   public final kotlin.coroutines.Continuation a(Object scope, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new BookLoadErrorToast(this.fragment, this.error, completion));
   }

   @Override
   public final Object j(Object scope, Object completion) {
      return ((BookLoadErrorToast)this.a((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).n(i2.k_2.a);
   }

   @Override
   public final Object n(Object result) {
      F1.d_2.w0(result);
      Context context = this.fragment.getContext();
      Throwable error = (Throwable)this.error;
      String className = t2.q_2.a(error.getClass()).b();
      Toast.makeText(context, (CharSequence)(className + " " + error.getMessage()), 1).show();
      return i2.k_2.a;
   }
}
