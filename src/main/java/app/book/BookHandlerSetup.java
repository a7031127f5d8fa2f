package app.book;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import top.fumiama.talvitix.ui.book.BookFragment;

public final class BookHandlerSetup extends m2.g_2 implements s2.p_2 {
   public final BookFragment fragment;

   public BookHandlerSetup(BookFragment fragment, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation a(Object scope, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new BookHandlerSetup(this.fragment, completion));
   }

   @Override
   public final Object j(Object scope, Object completion) {
      return ((BookHandlerSetup)this.a((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).n(i2.k_2.a);
   }

   /**
    * The handler holds the fragment only weakly, so a queued message cannot keep a discarded
    * fragment alive. The static handlerRef holds the newest handler.
    */
   @Override
   public final Object n(Object result) {
      F1.d_2.w0(result);
      BookFragment fragment = this.fragment;
      WeakReference reference = new WeakReference(fragment);
      fragment.handler = new ChapterFetcher(reference);
      AtomicReference handlerRef = BookFragment.handlerRef;
      BookFragment.handlerRef.set(fragment.handler);
      return i2.k_2.a;
   }
}
