/*
 * Starts a download with visible progress when invoked. It shows a dialog that holds the progress
 * bar and routes the connection's progress reports to progressUpdater. It then launches
 * UpdateDialogCoroutine on the activity's lifecycle scope, passing the connection, the reader, the
 * activity, the URL and that dialog.
 */
package app.update;

import android.app.AlertDialog;
import android.view.View;

import app.async.HostActivity;



import dialogs.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import transport.Connection;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadProgressTask extends Lambda implements Function0 {
   public final String downloadUrl;
   public final DialogHelper dialogHelper;
   public final View progressBar;
   public final Connection session;
   public final ProgressBarUpdater progressUpdater;
   public final HostActivity activity;
   public final ChannelReader repository;

   public DownloadProgressTask(
      DialogHelper dialogHelper,
      View progressBar,
      Connection session,
      ProgressBarUpdater progressUpdater,
      HostActivity activity,
      ChannelReader repository,
      String downloadUrl
   ) {
      super(0);
      this.dialogHelper = dialogHelper;
      this.progressBar = progressBar;
      this.session = session;
      this.progressUpdater = progressUpdater;
      this.activity = activity;
      this.repository = repository;
      this.downloadUrl = downloadUrl;
   }

   @Override
   public final Object invoke() {
      View progressView = this.progressBar;
      Intrinsics.checkNotNullExpressionValue(progressView, "progressBar");
      AlertDialog dialog = DialogHelper.createDialog(this.dialogHelper, "下载进度", progressView);
      // The listener is set before the coroutine launches, so progress is reported to the bar from
      // the start; ToastAndClearSession later sets it back to null.
      this.session.progressListener = this.progressUpdater;
      // Because the coroutine runs on the lifecycle scope, it is cancelled when the activity is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDialogCoroutine(this.session, this.repository, this.activity, this.downloadUrl, dialog, null));
      return Unit.INSTANCE;
   }
}
