/*
 * Runs the download-and-install sequence as a resumable coroutine. invoke builds a fresh copy
 * holding the session, reader, activity, URL and dialog, then runs invokeSuspend, whose label
 * field records the step to continue at after each suspension. Step 0 downloads into the file, and
 * step 1 shows the toast and clears the session on the main dispatcher. Step 2 dismisses the
 * dialog and launches the installer on the main dispatcher.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.io.FilesKt;
import transport.Connection;
import kotlin.ResultKt;

/**
 * Downloads the package entry into the app's files, toasts, closes the progress dialog and starts
 * the installer for it.
 */
public final class UpdateDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Connection session;
   public final ChannelReader repository;
   public final Activity activity;
   public final String downloadUrl;
   public final Dialog dialog;
   /**
    * Step to resume at: 0 download, 1 toast, 2 install, 3 finished.
    */
   public int label;
   /**
    * Kept as a field because the install step, reached after a suspension, needs the file that the
    * download step wrote.
    */
   public File file;

   public UpdateDialogCoroutine(Connection session, ChannelReader repository, Activity activity, String downloadUrl, Dialog dialog, Continuation completion) {
      super(2, completion);
      this.session = session;
      this.repository = repository;
      this.activity = activity;
      this.downloadUrl = downloadUrl;
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UpdateDialogCoroutine(session, repository, activity, downloadUrl, dialog, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpdateDialogCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (label) {
         case 0:
            ResultKt.throwOnFailure(result);
            // An empty type gives the root of the app's external files folder, and the name is
            // fixed, so each download replaces the previous one.
            file = new File(activity.getExternalFilesDir(""), "update.apk");
            label = 1;
            result = repository.receivePayload(bytes -> {
               // writeBytes replaces the whole file each time the callback runs, so the file holds
               // the last bytes handed over.
               FilesKt.writeBytes(file, bytes);
               return Unit.INSTANCE;
            }, downloadUrl, this);
            // Each step stores its next label before the call, so a suspended call resumes at the
            // following case and a direct result falls through into it.
            if (result == suspended) return result;
         case 1:
            ResultKt.throwOnFailure(result);
            label = 2;
            result = BuildersKt.withContext(Dispatchers.getMain(), new ToastAndClearSession(activity, null, session), this);
            if (result == suspended) return result;
         case 2:
            ResultKt.throwOnFailure(result);
            dialog.dismiss();
            label = 3;
            // The installer gets a file URI with the package archive MIME type, pointing at the
            // same file the download step filled.
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            result = BuildersKt.withContext(Dispatchers.getMain(), new StartActivityAction(activity, intent, null), this);
            if (result == suspended) return result;
         default:
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
      }
   }
}
