package viewer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import top.fumiama.talvitix.ui.vm.ViewMangaActivity;

/**
 * The coroutine that loads the viewer's chapter and shows its pages.
 */
public final class ViewerLaunchBlock extends m2.g_2 implements s2.p_2 {
   public final ViewMangaActivity activity;
   public int label;

   public ViewerLaunchBlock(ViewMangaActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation a(Object scope, Continuation completion) {
      return new ViewerLaunchBlock(this.activity, completion);
   }

   @Override
   public final Object j(Object scope, Object completion) {
      return ((ViewerLaunchBlock)this.a(scope, (Continuation)completion)).n(i2.k_2.a);
   }

   @Override
   public final Object n(Object result) {
      F1.d_2.w0(result);
      if (this.label == 0) {
         this.label = 1;
         Object shown = this.activity.showPages(this);
         if (shown == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return shown;
         }
      }
      return i2.k_2.a;
   }
}
