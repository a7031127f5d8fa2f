package app.download.worker

import api.ApiHolder
import app.async.MultiTaskRunnable
import app.net.glide.DownloadCache
import com.google.gson.Gson
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.fumiama.talvitix.json.ChapterStructure
import top.fumiama.talvitix.view.ChapterToggleButton

// Sets the chapter's API address from its uuid; a chapter without uuid keeps none.
fun refreshUrl(button: ChapterToggleButton) {
    val handler = button.tag as DownloadHandler
    button.url = button.uuid?.let { "${ApiHolder.apiUrl}/api/v3/comic/${handler.mangaId}/chapter/$it" }
}

// Fetches the chapter's page list and its pages into a folder beside its zip, then has the handler
// zip it (message 1); a failure ends the chapter (message 2, arg2 0).
fun downloadChapter(handler: DownloadHandler, url: String, button: ChapterToggleButton) {
    val index = button.getIndex()
    val zip = handler.zipFile(index)
    val cache = DownloadCache(zip.path.removeSuffix(".zip"))
    handler.cacheHolder.cache = cache
    cache.started = true
    try {
        val chapter = Gson().fromJson(ApiHolder.api.getText(url, null), ChapterStructure::class.java)
        chapter.contents.forEachIndexed { i, page ->
            val file = File(cache.directory, "%03d.%s".format(i + 1, page.substringAfterLast('.')))
            MultiTaskRunnable(ApiHolder.apiUrl + page, 6, file).run()
            if (!file.exists()) throw java.io.IOException("page ${i + 1} of ${button.chapterName} was not downloaded")
        }
        handler.obtainMessage(1, index, 0, cache.directory).sendToTarget()
    } catch (e: Exception) {
        e.printStackTrace()
        handler.obtainMessage(2, index, 0).sendToTarget()
    } finally {
        cache.started = false
        cache.finished = true
    }
}

// Zips the chapter's folder into the chapter's zip and removes the folder.
fun zipDirectory(handler: DownloadHandler, dir: File, index: Int) {
    val ok = try {
        ZipOutputStream(handler.zipFile(index).outputStream()).use { out ->
            dir.listFiles()!!.sorted().forEach { file ->
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        dir.deleteRecursively()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    handler.obtainMessage(2, index, if (ok) 1 else 0).sendToTarget()
}

// Downloads the chapter again, its old zip removed.
suspend fun reloadChapter(index: Int, handler: DownloadHandler) {
    handler.zipFile(index).delete()
    fetchChapter(handler, index, handler.buttons[index].chapterName)
}

// Downloads the chapter at index (its name checks that the buttons still show that chapter).
suspend fun fetchChapter(handler: DownloadHandler, index: Int, name: String) {
    val button = handler.buttons.getOrNull(index)?.takeIf { it.chapterName == name } ?: return
    refreshUrl(button)
    val url = button.url ?: return
    withContext(Dispatchers.IO) { launch { downloadChapter(handler, url, button) } }
}
