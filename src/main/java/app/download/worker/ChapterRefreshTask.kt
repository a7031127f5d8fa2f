package app.download.worker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes a single chapter on the Main dispatcher.
 *
 * When [forceDownload] is `true`, the chapter is reloaded; otherwise,
 * the chapter is fetched by index and name.
 *
 * @see DownloadHandler
 * @see reloadChapter
 * @see fetchChapter
 */
internal suspend fun refreshChapter(
    forceDownload: Boolean,
    handler: DownloadHandler,
    chapterIndex: Int,
    chapterName: String,
) {
    // Both branches run on Main. The forced path reloads by index alone, and chapterName is used
    // only when fetching.
    if (forceDownload) {
        withContext(Dispatchers.Main) {
            reloadChapter(chapterIndex, handler)
        }
    } else {
        withContext(Dispatchers.Main) {
            fetchChapter(handler, chapterIndex, chapterName)
        }
    }
}
