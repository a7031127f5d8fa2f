package app.download.fragment

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.fumiama.talvitix.ui.download.DownloadFragment
import top.fumiama.talvitix.ui.download.NewDownloadFragment

object FileUtils {
    fun deleteRecursively(dir: File) = dir.deleteRecursively()
}

// Makes the folder if needed and shows what was downloaded into it: its comic folders.
suspend fun prepareDownloadDir(dir: File, fragment: DownloadFragment) {
    dir.mkdirs()
    val comics = dir.listFiles { file -> file.isDirectory }.orEmpty().sortedBy { it.name }
    withContext(Dispatchers.Main) { fragment.showDir(dir, comics) }
}

// The export dialog's progress bar and text.
class ProgressHolder(private val view: View) {
    fun setProgress(percent: Int, text: String) {
        view.findViewById<ProgressBar>(top.fumiama.talvitix.R.id.zip_progress).progress = percent
        view.findViewById<TextView>(top.fumiama.talvitix.R.id.zip_text).text = text
    }
}

// Writes the comic's folder as a zip to the Uri, reporting each file to the dialog and (through
// NewDownloadFragmentCallback kind 0) to the export screen; the dialog closes at the end.
class ZipRunnable(
    private val uri: Uri?,
    private val fragment: NewDownloadFragment,
    private val dir: File,
    private val holder: ProgressHolder,
    private val dialog: Dialog,
) : Runnable {
    override fun run() {
        val activity = fragment.requireActivity()
        val files = dir.walkTopDown().filter { it.isFile }.toList()
        val report = NewDownloadFragmentCallback(fragment, 0)
        try {
            ZipOutputStream(activity.contentResolver.openOutputStream(uri!!)!!).use { out ->
                files.forEachIndexed { i, file ->
                    out.putNextEntry(ZipEntry(file.relativeTo(dir).path))
                    file.inputStream().use { it.copyTo(out) }
                    out.closeEntry()
                    val percent = (i + 1) * 100 / files.size
                    activity.runOnUiThread {
                        holder.setProgress(percent, file.name)
                        report(percent)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.runOnUiThread {
            fragment.updateProgress(100)
            dialog.dismiss()
        }
    }
}
