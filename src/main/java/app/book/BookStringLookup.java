/*
 * One-argument lambda bound to the book fragment, whose behaviour depends on kind. Kind 0 posts a
 * runnable built from the argument to a cached progress bar and returns Unit. Every other kind
 * treats the argument as a string resource id and returns the fragment's string for it.
 */
package app.book;

import android.widget.ProgressBar;

import top.fumiama.talvitix.ui.book.BookFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BookStringLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final BookFragment fragment;

   public BookStringLookup(BookFragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      BookFragment fragment = this.fragment;
      // The argument must be a Number; any other type fails with ClassCastException.
      int id = ((Number)value).intValue();
      int kind = this.kind;
      String text;
      switch (kind) {
         case 0:
            ProgressBar progressBar = (ProgressBar)fragment.findCachedView(2131362062);
            // If the progress bar is not found in the view cache, nothing is posted.
            if (progressBar != null) {
               // Posting queues the work on the progress bar's message queue instead of running it
               // inside this call.
               progressBar.post(new F.n_2(id, 2, progressBar));
            }

            return kotlin.Unit.INSTANCE;
         case 1:
            text = fragment.getString(id);
            // Throws if getString yields null, so callers always receive a non-null String.
            Intrinsics.checkNotNullExpressionValue(text, "getString(it)");
            return text;
         default:
            text = fragment.getString(id);
            Intrinsics.checkNotNullExpressionValue(text, "getString(id)");
            return text;
      }
   }
}
