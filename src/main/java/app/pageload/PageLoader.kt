package app.pageload

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.util.function.Supplier
import top.fumiama.talvitix.json.ReturnBase

/**
 * Loads one API answer of a screen (from its cache file or its URL, see loadCachedData) and shows
 * it on the main thread: message 0 shows the loaded answer, message 1 shows that none could be had.
 */
open class PageLoader(
    @JvmField val jsonClass: Class<out ReturnBase>,
    @JvmField val urlProvider: Supplier<String>,
    @JvmField val cacheFile: File?,
    private val show: (ReturnBase?) -> Unit,
) : Handler(Looper.getMainLooper()) {
    @JvmField var useCache = cacheFile != null
    @JvmField var rawData: String? = null
    @Volatile @JvmField var finished = false
    @Volatile private var status: ReturnBase? = null

    fun fetchStatus(): ReturnBase? = status

    // An answer is kept whatever its code; only a 200 is accepted as data.
    fun applyData(response: Any?): Boolean {
        val answer = response as? ReturnBase ?: return false
        status = answer
        return answer.code == 200
    }

    fun loadPages() {
        sendEmptyMessage(0)
    }

    fun syncPages() {
        sendEmptyMessage(1)
    }

    override fun handleMessage(msg: Message) {
        if (!finished) show(if (msg.what == 0) status else null)
    }
}
