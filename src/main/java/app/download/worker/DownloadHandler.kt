package app.download.worker

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import app.async.MultiTaskRunnable
import app.net.glide.DownloadCache
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import top.fumiama.talvitix.ui.comicdl.ComicDlFragment
import top.fumiama.talvitix.view.ChapterToggleButton

/**
 * The chapter download screen's state and handler: its chapter buttons, what is chosen and what
 * has finished. Message 9: a download started; 1: a chapter's pages are in the folder in obj (arg1
 * its index), zip them; 2: a chapter ended (arg1 its index, arg2 1 when it succeeded; a failed one
 * is retried once); 3: retry the chapter arg1 (named obj), reloading it when arg2 is 1.
 */
class DownloadHandler(private val fragmentRef: WeakReference<ComicDlFragment>, @JvmField val mangaId: String, @JvmField val chapterId: String) :
    Handler(Looper.getMainLooper()) {
    @JvmField var buttons = listOf<ChapterToggleButton>()
    @JvmField var urlArray = arrayOf<String>()
    @JvmField var uuidArray = arrayOf<String>()
    @JvmField var results = arrayOfNulls<Boolean>(0)
    @JvmField var selections = arrayOf<Boolean>()
    @JvmField var allSelected = false
    @JvmField var selectMode = false
    @JvmField var isRunning = false
    @JvmField var checkedCount = 0
    @JvmField var totalCount = 0
    @JvmField var maxConcurrent = 2
    @JvmField var dialog: Dialog? = null
    @JvmField val cacheHolder = CacheHolder()
    private val retried = mutableSetOf<Int>()

    class CacheHolder {
        @JvmField var cache: DownloadCache? = null
    }

    companion object {
        @JvmField var INIT_STATE = 0
    }

    fun getFragment(): ComicDlFragment? = fragmentRef.get()

    fun count() = buttons.size

    fun countFinished() = results.count { it != null }

    fun zipFile(index: Int) = File(getFragment()!!.comicDir, buttons[index].chapterName + ".zip")

    fun setProgress(progress: Int) {
        (getFragment()?.findCachedView(2131362062) as ProgressBar?)?.progress = progress
    }

    override fun handleMessage(msg: Message) {
        val fragment = getFragment() ?: return
        when (msg.what) {
            9 -> {
                totalCount = buttons.count { it.isChecked }
                setProgress(0)
            }
            1 -> fragment.lifecycleScope.launch { zipArchiveTask(this@DownloadHandler, Message.obtain(msg)) }
            2 -> {
                // A failed chapter is tried once more, reloaded when a broken zip of it is there.
                if (msg.arg2 == 0 && retried.add(msg.arg1)) {
                    return sendMessage(obtainMessage(3, msg.arg1, if (zipFile(msg.arg1).exists()) 1 else 0, buttons[msg.arg1].chapterName)).let {}
                }
                results[msg.arg1] = msg.arg2 == 1
                if (msg.arg2 == 1) buttons[msg.arg1].apply { isChecked = false; setBackgroundResource(2131231006) }
                if (totalCount > 0) setProgress(countFinished() * 100 / totalCount)
                if (countFinished() == totalCount) isRunning = false
                MultiTaskRunnable(this, 8, fragment).run()
            }
            3 -> fragment.lifecycleScope.launch { refreshChapter(msg.arg2 == 1, this@DownloadHandler, msg.arg1, msg.obj as String) }
        }
    }
}
