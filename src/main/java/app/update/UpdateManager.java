/*
 * Checks the update server in steps that each may suspend: checkUpdate reads a quit text, then a
 * notice, then the newest version through fetchUpdate, moving between the IO and main dispatchers.
 * Every network read goes through a fresh ChannelReader from reader(), built on a new Connection
 * to the host and port read once in the constructor. Both suspending methods keep their progress
 * in their own continuation objects, whose resultState says which step to resume at. A step that
 * suspends returns the suspension marker, and the method is called again later with the same
 * continuation.
 */
package app.update;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;

import app.async.HostActivity;
import dialogs.DialogHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import top.fumiama.talvitix.R;
import transport.Connection;
import kotlin.ResultKt;

/**
 * The update check against the update server, whose host and port are settings ("updateHost",
 * "updatePort" in the "settings" preferences, by default the string resources).
 */
public final class UpdateManager {
    /**
     * The running build's version number; fetchUpdate offers only server versions above it.
     */
    public static final int VERSION = 1;
    public final String host;
    public final int port;
    public final String prefix = "talvitix";

    public UpdateManager(Activity activity) {
        // Saved settings take precedence over the string resources, but the update_port resource
        // is parsed even when a port is saved, so it must be a valid integer or the constructor
        // throws NumberFormatException.
        android.content.SharedPreferences settings = activity.getSharedPreferences("settings", 0);
        host = settings.getString("updateHost", activity.getString(R.string.update_host));
        port = settings.getInt("updatePort", Integer.parseInt(activity.getString(R.string.update_port)));
    }

    /**
     * Each call builds a new Connection, so each request in checkUpdate uses its own reader and
     * session.
     */
    public ChannelReader reader() {
        return new ChannelReader(new Connection(host, port), prefix);
    }

    /**
     * The newest version, when it is newer than this one and the activity's preferences do not
     * skip it; else null.
     */
    public static Object fetchUpdate(UpdateManager owner, Activity activity, String entry, Continuation completion) {
        ActivityContinuation continuation;
        // A set sign bit marks a resume of this method's own continuation: the bit is cleared and
        // the stored step is used. Any other continuation is wrapped in a fresh one starting at
        // step 0.
        if (completion instanceof ActivityContinuation && (((ActivityContinuation) completion).resultState & Integer.MIN_VALUE) != 0) {
            continuation = (ActivityContinuation) completion;
            continuation.resultState -= Integer.MIN_VALUE;
        } else {
            continuation = new ActivityContinuation(owner, completion);
        }
        Object result = continuation.value;
        // Step 0 keeps the activity in the continuation, because the later version check needs it
        // after a resume, and asks for the entry on the IO dispatcher; a resumed call only
        // rethrows a failed result.
        if (continuation.resultState == 0) {
            continuation.activity = activity;
            continuation.resultState = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> owner.reader().request(entry, false), continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // No answer for the entry means no update.
        if (result == null) {
            return null;
        }
        // The answer is read as UTF-8 and trimmed, so "2\n" gives 2. With VERSION 1 and no saved
        // skipVersion (default 0) that returns 2, while a saved skipVersion of 2 gives null. Text
        // that is not a number throws NumberFormatException.
        int version = Integer.parseInt(new String((byte[]) result, StandardCharsets.UTF_8).trim());
        int skipped = continuation.activity.getPreferences(0).getInt("skipVersion", 0);
        return version > VERSION && version != skipped ? version : null;
    }

    /**
     * Stops the app when the server has a quit text, shows the notice, then offers a newer version
     * (download or skip); a forced check without one toasts.
     */
    public Object checkUpdate(HostActivity activity, View view, boolean forceRefresh, Continuation completion) {
        ViewActionContinuation c;
        if (completion instanceof ViewActionContinuation && (((ViewActionContinuation) completion).resultState & Integer.MIN_VALUE) != 0) {
            c = (ViewActionContinuation) completion;
            c.resultState -= Integer.MIN_VALUE;
        } else {
            c = new ViewActionContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.value;
        // Steps 0 to 4 fall through into each other unless a step suspends; resultState names the
        // step to resume at, for example 2 once the quit text has been read.
        switch (c.resultState) {
            case 0:
                c.activity = activity;
                c.forceRefresh = forceRefresh;
                // A null view is replaced by a fresh dialog_update layout, which the progress
                // updater and the download task below use.
                c.view = view != null ? view : activity.getLayoutInflater().inflate(R.layout.dialog_update, null);
                c.resultState = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new ReadQuitStringAction(reader(), null), c);
                if (result == suspended) return result;
            case 1:
                ResultKt.throwOnFailure(result);
                // Any quit text other than the literal "null" is toasted and finishes the
                // activity, ending the check before the notice is fetched.
                if (!"null".equals(result)) {
                    Toast.makeText(c.activity, (String) result, Toast.LENGTH_LONG).show();
                    c.activity.finish();
                    return kotlin.Unit.INSTANCE;
                }
                c.resultState = 2;
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, k) -> reader().request("notice", false), c);
                if (result == suspended) return result;
            case 2:
                ResultKt.throwOnFailure(result);
                // The state moves to 3 before the null check, so with no notice the code falls
                // straight into the version step.
                c.resultState = 3;
                if (result != null) {
                    String notice = new String((byte[]) result, StandardCharsets.UTF_8);
                    result = BuildersKt.withContext(Dispatchers.getMain(), new ShowNoticeDialog(new DialogHelper(c.activity), notice, null), c);
                    if (result == suspended) return result;
                }
            case 3:
                ResultKt.throwOnFailure(result);
                c.resultState = 4;
                // fetchUpdate wraps this continuation in its own, so on resume this method
                // receives the version at step 4.
                result = fetchUpdate(this, c.activity, "ver", c);
                if (result == suspended) return result;
            case 4:
                ResultKt.throwOnFailure(result);
                // A newer version builds one reader and keeps its connection as the session,
                // shared with the download task.
                if (result != null) {
                    c.repository = reader();
                    c.session = c.repository.connection;
                    c.progressUpdater = new ProgressBarUpdater(c.view);
                    DialogHelper helper = new DialogHelper(c.activity);
                    // Flags 192 include 64, so no dismiss action is set, while the title, version
                    // message, both buttons and their actions are used. The positive button runs
                    // the download task for entry "apk", and the negative one runs SwitchLambda
                    // with the version.
                    DialogHelper.showMessage$default(helper, "发现新版本", "v" + result, "下载", "跳过",
                            new DownloadProgressTask(helper, c.view, c.session, c.progressUpdater, c.activity, c.repository, "apk"),
                            new SwitchLambda(c.activity, 0, result), null, 192);
                } else if (c.forceRefresh) {
                    // Only a forced check reports that nothing newer exists; the check
                    // MainActivity runs at start passes false and stays silent.
                    c.resultState = 5;
                    result = BuildersKt.withContext(Dispatchers.getMain(), new NoUpdateToast(c.activity, null), c);
                    if (result == suspended) return result;
                }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
