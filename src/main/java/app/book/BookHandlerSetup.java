/*
 * Coroutine body that builds a ChapterFetcher for the book fragment and publishes it in two
 * places: the fragment's own handler field and the static BookFragment.handlerRef. The fetcher
 * gets only a weak reference to the fragment, so the static slot does not keep the fragment alive.
 */
package app.book;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import top.fumiama.talvitix.ui.book.BookFragment;

public final class BookHandlerSetup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final BookFragment fragment;

   public BookHandlerSetup(BookFragment fragment, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new BookHandlerSetup(this.fragment, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BookHandlerSetup)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      BookFragment fragment = this.fragment;
      // A weak reference lets the fragment be collected even while the fetcher stays reachable
      // through the static handlerRef.
      WeakReference reference = new WeakReference(fragment);
      fragment.handler = new ChapterFetcher(reference);
      AtomicReference handlerRef = BookFragment.handlerRef;
      // This must follow the assignment above so that the static slot receives the newly built
      // fetcher and not an earlier one.
      BookFragment.handlerRef.set(fragment.handler);
      return kotlin.Unit.INSTANCE;
   }
}
