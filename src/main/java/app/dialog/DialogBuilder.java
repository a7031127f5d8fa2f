package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.internal.message.DialogContentLayout;

/**
 * Builds the app's dialogs on an activity.
 */
public final class DialogBuilder {
    public final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Shows a dialog with the title and the view in a padded content frame, and returns it.
     */
    public static AlertDialog create(DialogBuilder builder, String title, View view) {
        AlertDialog dialog = new AlertDialog.Builder(builder.context).setTitle(title)
                .setView(new DialogContentLayout(builder.context, view)).create();
        dialog.show();
        return dialog;
    }
}
