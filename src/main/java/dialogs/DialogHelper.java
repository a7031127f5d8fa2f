package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.emoji.EmojiCompat;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;

import kotlin.jvm.functions.Function0;

/**
 * Shows the app's dialogs on an activity.
 */
public final class DialogHelper {
    public final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows a dialog with the title and the view in a padded content frame, and returns it.
     */
    public static AlertDialog createDialog(DialogHelper helper, String title, View view) {
        AlertDialog dialog = new AlertDialog.Builder(helper.context).setTitle(title)
                .setView(new DialogContentLayout(helper.context, view)).create();
        dialog.show();
        return dialog;
    }

    /**
     * Shows a message with a positive and a negative button, each running its action, and an action
     * when it is dismissed. Bit n of defaults leaves parameter n out (0 title, 1 message, 2 positive,
     * 3 negative, 4 and 5 their actions, 6 the dismiss action).
     */
    public static AlertDialog showMessage$default(DialogHelper helper, String title, String message, String positive, String negative,
                                                  Function0 onPositive, Function0 onNegative, Function0 onDismiss, int defaults) {
        AlertDialog.Builder builder = new AlertDialog.Builder(helper.context);
        if ((defaults & 1) == 0) builder.setTitle(title);
        if ((defaults & 2) == 0) builder.setMessage(EmojiCompat.get().process(message));
        if ((defaults & 4) == 0) builder.setPositiveButton(positive, (d, w) -> run((defaults & 16) == 0 ? onPositive : null));
        if ((defaults & 8) == 0) builder.setNegativeButton(negative, (d, w) -> run((defaults & 32) == 0 ? onNegative : null));
        if ((defaults & 64) == 0) builder.setOnDismissListener(d -> run(onDismiss));
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private static void run(Function0 action) {
        if (action != null) {
            action.invoke();
        }
    }
}
