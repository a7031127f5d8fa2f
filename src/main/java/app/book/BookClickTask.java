package app.book;

import android.os.Bundle;

import top.fumiama.talvitix.R;
import top.fumiama.talvitix.ui.book.BookFragment;

/**
 * The book screen's download button: opens the chapter download screen for the comic at path.
 */
public final class BookClickTask extends m2.g_2 implements s2.p_2 {
   public final BookFragment fragment;
   public final String path;

   public BookClickTask(BookFragment fragment, String path, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.path = path;
   }

   @Override
   public final kotlin.coroutines.Continuation a(Object scope, kotlin.coroutines.Continuation completion) {
      return new BookClickTask(this.fragment, this.path, completion);
   }

   @Override
   public final Object j(Object scope, Object completion) {
      return ((BookClickTask)this.a(scope, (kotlin.coroutines.Continuation)completion)).n(i2.k_2.a);
   }

   @Override
   public final Object n(Object result) {
      F1.d_2.w0(result);
      Bundle bundle = new Bundle();
      bundle.putString("path", this.path);
      t2.h_2.q(this.fragment).m(R.id.action_book_to_comicdl, bundle, null);
      return i2.k_2.a;
   }
}
