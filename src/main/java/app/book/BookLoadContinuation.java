/*
 * Continuation state for the suspending BookFragment.loadBook, holding the resume result, the
 * state-machine label and a saved fragment between suspension points.
 */
package app.book;

import top.fumiama.talvitix.ui.book.BookFragment;

public final class BookLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final BookFragment fragment;
   public BookFragment savedFragment;

   public BookLoadContinuation(BookFragment fragment, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this as a resumption, so loadBook reuses this object instead of
      // allocating a new continuation.
      this.label |= Integer.MIN_VALUE;
      return BookFragment.loadBook(this.fragment, this);
   }
}
