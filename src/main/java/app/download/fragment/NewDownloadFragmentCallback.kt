package app.download.fragment

import android.net.Uri
import dialogs.DialogHelper
import top.fumiama.talvitix.MainActivity
import top.fumiama.talvitix.ui.download.NewDownloadFragment

/**
 * `(Any?) -> Unit` callback for [NewDownloadFragment].
 *
 * Features:
 * - Variant 0 maps a numeric value into the 40..60 range and passes it to
 *   the fragment's progress update.
 * - Any other variant shows a progress dialog created via
 *   [DialogHelper.createDialog] and starts a new [Thread] with [ZipRunnable],
 *   passing the URI, fragment, output directory, progress holder, and dialog.
 *
 * @see NewDownloadFragment
 * @see ProgressHolder
 * @see ZipRunnable
 * @see DialogHelper
 */
internal class NewDownloadFragmentCallback(
    private val fragment: NewDownloadFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (this.kind == 0) {
            // p1 must be a non-null Number here.
            val msgIntValue = (p1 as Number).toInt()
            // Maps 0..100 into 40..60, multiplying before dividing to limit truncation. For
            // example, 50 gives 50 and 7 gives 41.
            fragment.updateProgress(msgIntValue * 20 / 100 + 40)
        } else {
            // A null URI is passed to ZipRunnable as is.
            val uri = p1 as Uri?
            // layout resource of the progress dialog
            val dialogView = fragment.layoutInflater.inflate(
                2131558456,
                null,
                false,
            )
            val holder = ProgressHolder(dialogView)
            // Throws unless the hosting activity is a MainActivity.
            val dialogBuilder = (fragment.activity as MainActivity).getDialogBuilder()
            val title = "压缩${fragment.title}.zip"
            val dialog = DialogHelper.createDialog(dialogBuilder, title, dialogView!!)
            // Zipping runs on its own thread, off the UI thread. outputDir must already be set.
            Thread(
                ZipRunnable(uri, fragment, fragment.outputDir!!, holder, dialog)
            ).start()
        }
    }
}
