package app.book

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import top.fumiama.talvitix.json.ChapterStructure
import top.fumiama.talvitix.ui.book.BookFragment

/**
 * The book screen's handler: fetches the chapters of the chosen group (message 1 shows them) and
 * updates the menu (message 10, arg1 1 when the comic has a reclass). It holds the screen weakly.
 */
class ChapterFetcher(@JvmField val fragmentRef: WeakReference<BookFragment>) : Handler(Looper.getMainLooper()) {
    @JvmField var themeName: String? = null
    @JvmField var themePath: String? = null

    fun selectTheme(index: Int, name: String, pathWord: String) {
        themeName = name
        themePath = pathWord
        fragmentRef.get()?.lifecycleScope?.launch { refreshTask(this@ChapterFetcher, index) }
    }

    override fun handleMessage(msg: Message) {
        val fragment = fragmentRef.get() ?: return
        @Suppress("UNCHECKED_CAST")
        when (msg.what) {
            1 -> fragment.showChapters(msg.arg1, msg.obj as List<ChapterStructure>)
            10 -> fragment.updateMenu(msg.arg1 == 1)
        }
    }
}
