package app.download.fragment

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.fumiama.talvitix.ui.download.DownloadFragment

/**
 * Runs [clearDownloadDirTask] with IO context.
 *
 * The [dir] parameter is the directory to clear, and [f] is the parent
 * directory used to re-initialize the download directory after deletion.
 *
 * @see clearDownloadDirTask
 */
internal suspend fun clearDownloadDirLauncher(dir: File, fragment: DownloadFragment, f: File) {
    // Moves the deletions onto IO, since the task itself switches context only for preparation.
    withContext(Dispatchers.IO) {
        clearDownloadDirTask(dir, fragment, f)
    }
}
