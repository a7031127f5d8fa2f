package app.download.fragment

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.fumiama.talvitix.ui.download.DownloadFragment

/**
 * IO-bound coroutine that deletes the contents of a directory and the
 * directory itself.
 *
 * If the directory does not exist the function returns early. Otherwise,
 * it deletes all entries inside (subdirectories recursively), removes the
 * directory, and then delegates to [prepareDownloadDir] on IO.
 *
 * @see prepareDownloadDir
 * @see FileUtils
 */
internal suspend fun clearDownloadDirTask(dir: File, fragment: DownloadFragment, parentDir: File) {
    // A missing directory returns without re-preparing parentDir.
    if (!dir.exists()) return
    if (dir.isDirectory) {
        // listFiles returns null on an I/O error, leaving children in place.
        dir.listFiles()?.let { kids ->
            for (kid in kids) {
                if (kid.isDirectory) {
                    FileUtils.deleteRecursively(kid)
                } else {
                    kid.delete()
                }
            }
        }
    }
    // Deleting a directory succeeds only once it is empty, hence the children go first. The result
    // is ignored, so preparation runs even if deletion failed.
    dir.delete()
    withContext(Dispatchers.IO) {
        prepareDownloadDir(parentDir, fragment)
    }
}
