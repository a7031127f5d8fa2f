package app.download.worker

import android.os.Message
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes the source [File] from `message.obj` and the int argument from
 * `message.arg1`, then runs [zipDirectory] with them on IO.
 *
 * @see DownloadHandler
 * @see zipDirectory
 */
internal suspend fun zipArchiveTask(handler: DownloadHandler, message: Message) {
    // Throws ClassCastException unless obj holds a File. The arg1 value passes through unchanged.
    val sourceFile = message.obj as File
    val arg1 = message.arg1

    withContext(Dispatchers.IO) {
        zipDirectory(handler, sourceFile, arg1)
    }
}
