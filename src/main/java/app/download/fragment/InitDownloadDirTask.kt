package app.download.fragment

import androidx.navigation.fragment.NavHostFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.fumiama.talvitix.ui.download.DownloadFragment

/**
 * Resolves the download output directory from the fragment's "file"
 * argument (or falls back to the app's external files directory), then
 * switches to IO to prepare it.
 *
 * If no directory can be resolved the fragment navigates back.
 *
 * @see prepareDownloadDir
 * @see NavHelper
 */
internal suspend fun CoroutineScope.initDownloadDir(fragment: DownloadFragment) {
    val dir = fragment.arguments
    // The "file" argument takes precedence. The external files directory is used only when it is
    // absent.
    val outputDir: File = dir?.getString("file")?.let { File(it) }
        ?: fragment.context?.getExternalFilesDir("")
        ?: run {
            // Reached when there is no context or external storage returns null. It navigates back
            // without preparing any directory.
            NavHostFragment.findNavController(fragment).o()
            return
        }
    withContext(Dispatchers.IO) {
        prepareDownloadDir(outputDir, fragment)
    }
}
