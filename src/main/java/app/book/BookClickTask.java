package app.book;

import androidx.navigation.fragment.NavHostFragment;
import android.os.Bundle;

import top.fumiama.talvitix.R;
import top.fumiama.talvitix.ui.book.BookFragment;

/**
 * The book screen's download button: opens the chapter download screen for the comic at path.
 */
public final class BookClickTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final BookFragment fragment;
   public final String path;

   public BookClickTask(BookFragment fragment, String path, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.path = path;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      return new BookClickTask(this.fragment, this.path, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BookClickTask)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      Bundle bundle = new Bundle();
      bundle.putString("path", this.path);
      NavHostFragment.findNavController(this.fragment).m(R.id.action_book_to_comicdl, bundle, null);
      return kotlin.Unit.INSTANCE;
   }
}
