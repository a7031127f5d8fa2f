package app.download.worker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kicks off the main download pipeline: marks the handler as running,
 * sends empty message 9, initialises per-chapter result tracking, then
 * launches only the checked chapters via a nested IO coroutine.
 *
 * @see DownloadHandler
 * @see downloadCheckedChapters
 */
internal suspend fun startDownloadTask(handler: DownloadHandler) {
    // The running flag is set before message 9 is sent.
    handler.isRunning = true
    handler.sendEmptyMessage(9)
    // One slot per button, checked or not, so result indexes match button positions.
    handler.results = arrayOfNulls(handler.buttons.size)

    withContext(Dispatchers.IO) {
        downloadCheckedChapters(handler)
    }
}
