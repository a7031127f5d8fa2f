package chapters

import android.app.Activity
import android.content.Intent
import api.ApiHolder
import com.google.gson.Gson
import kotlin.concurrent.thread
import top.fumiama.talvitix.MainActivity
import top.fumiama.talvitix.json.ChapterListStructure
import top.fumiama.talvitix.ui.vm.ViewMangaActivity

object ChapterLoader {
    // Opens chapter index of the comic's group in the viewer (from its zip first when zipFirst),
    // from the given activity or else the main one.
    @JvmStatic
    fun loadChapter(activity: Activity?, index: Int, mangaId: String, groupId: String, zipFirst: Boolean) {
        val host = activity ?: MainActivity.activityRef?.get() ?: return
        thread {
            val chapters = Gson().fromJson(ApiHolder.api.getText("${ApiHolder.apiUrl}/api/v3/comic/$mangaId/group/$groupId/chapters", null),
                ChapterListStructure::class.java).results.list
            val intent = Intent(host, ViewMangaActivity::class.java).putExtra("position", index)
                .putExtra("urlArray", chapters.map { "${ApiHolder.apiUrl}/api/v3/comic/$mangaId/chapter/${it.uuid}" }.toTypedArray())
                .putExtra("uuidArray", chapters.map { it.uuid }.toTypedArray())
                .putExtra("callFrom", if (zipFirst) "zipFirst" else "network")
            host.runOnUiThread { host.startActivity(intent) }
        }
    }
}
