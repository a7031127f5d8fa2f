/*
 * Runs ViewMangaActivity.showPages as a coroutine body. create copies the block for a new
 * continuation, and invoke starts that copy. invokeSuspend calls showPages once, returns the
 * suspended marker while it waits and returns Unit afterwards.
 */
package viewer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import top.fumiama.talvitix.ui.vm.ViewMangaActivity;

/**
 * The coroutine that loads the viewer's chapter and shows its pages.
 */
public final class ViewerLaunchBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ViewMangaActivity activity;
   /**
    * 0 before showPages is called and 1 after, so on resumption the block skips the call and ends
    * with Unit.
    */
   public int label;

   public ViewerLaunchBlock(ViewMangaActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new ViewerLaunchBlock(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ViewerLaunchBlock)this.create(scope, (Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure from showPages is rethrown here when the block resumes.
      kotlin.ResultKt.throwOnFailure(result);
      if (this.label == 0) {
         this.label = 1;
         Object shown = this.activity.showPages(this);
         if (shown == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return shown;
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}
