package app.book

import api.ApiHolder
import com.google.gson.Gson
import top.fumiama.talvitix.json.ChapterListStructure
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Fetches the chapters of the owner's group and hands them to the book screen (message 1, arg1 the
// group's index); a failure toasts.
fun fetchTask(owner: ChapterFetcher, index: Int) {
    val fragment = owner.fragmentRef.get() ?: return
    try {
        val raw = ApiHolder.api.getText("${ApiHolder.apiUrl}/api/v3/comic/${fragment.path}/group/${owner.themePath}/chapters", null)
        owner.obtainMessage(1, index, 0, Gson().fromJson(raw, ChapterListStructure::class.java).results.list).sendToTarget()
    } catch (e: Exception) {
        fragment.lifecycleScope.launch(block = BookErrorToast(fragment, e, null) as suspend CoroutineScope.() -> Unit)
    }
}
