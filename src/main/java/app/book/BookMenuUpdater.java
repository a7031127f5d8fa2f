/*
 * Coroutine body, taking no arguments, that tells the book fragment's handler which menu variant
 * to use. It sends message code 10 with arg1 set to 1 when the loaded book info carries a comic
 * reclass value. Otherwise arg1 is 2.
 */
package app.book;

import android.os.Handler;
import android.os.Message;

import app.bookinfo.BookInfoHolder;

import top.fumiama.talvitix.json.BookInfoStructure;
import top.fumiama.talvitix.json.ComicStructure;
import top.fumiama.talvitix.json.ValueDisplayPair;
import top.fumiama.talvitix.ui.book.BookFragment;

public final class BookMenuUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
   public final BookFragment fragment;

   public BookMenuUpdater(BookFragment fragment, kotlin.coroutines.Continuation completion) {
      super(1, completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object completion) {
      // Runs a fresh instance bound to the given completion, with Unit as the resumed value.
      return new BookMenuUpdater(this.fragment, (kotlin.coroutines.Continuation)completion).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      BookFragment fragment = this.fragment;
      Handler handler = fragment.handler;
      // If the fragment has no handler yet, nothing is sent and the body returns Unit.
      if (handler != null) {
         BookInfoHolder holder = fragment.bookInfoHolder;
         // Stays 2 when any link in holder, bookInfo, results, comic or reclass is null. A missing
         // holder and a comic without a reclass therefore send the same value.
         int arg = 2;
         if (holder != null) {
            BookInfoStructure info = holder.bookInfo;
            ComicStructure comic;
            if (info != null) {
               BookInfoStructure.Results results = info.results;
               if (results != null) {
                  comic = results.comic;
               } else {
                  comic = null;
               }
            } else {
               comic = null;
            }

            ValueDisplayPair reclass;
            if (comic != null) {
               reclass = comic.reclass;
            } else {
               reclass = null;
            }

            // For example, a comic whose reclass field is set sends arg1 1. The same comic with
            // reclass null sends 2.
            if (reclass != null) {
               arg = 1;
            }
         }

         // arg2 is always 0. sendToTarget delivers the message to the handler's own looper, so the
         // menu is handled there rather than on this coroutine's thread.
         Message message = handler.obtainMessage(10, arg, 0);
         if (message != null) {
            message.sendToTarget();
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
