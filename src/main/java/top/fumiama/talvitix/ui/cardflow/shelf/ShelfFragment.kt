package top.fumiama.talvitix.ui.cardflow.shelf

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import api.ApiHolder
import app.fragmentview.CachingFragment
import app.pageload.ShelfState
import app.pageload.retryDownload
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shelf.ShelfAlphaUpdater
import shelf.ShelfTextUpdater
import top.fumiama.talvitix.R
import top.fumiama.talvitix.json.ComicListStructure

/**
 * The shelf: the comics in sortOrder (0, 1 by reading time, 2, 3 by update time, 4, 5 by adding
 * time; odd orders descending), chosen with three mode buttons.
 */
class ShelfFragment : CachingFragment() {
    @JvmField var sortOrder = 2
    @JvmField var page = 0
    @JvmField var shelfState: ShelfState? = null
    private lateinit var modes: List<View>

    override val layoutId = R.layout.fragment_shelf

    override fun onViewMade(view: View) {
        capacity = R.id.action_shelf_to_book
        val bar = view.findViewById<LinearLayout>(R.id.shelf_modes)
        modes = (0 until bar.childCount).map { bar.getChildAt(it) }
        reload()
    }

    fun resetPage() {
        page = 0
    }

    // Loads the page in the current order off the main thread (an unfinished load is stopped); the
    // cards are shown, the mode buttons labelled and the active one shown in full once it has loaded.
    fun reload() {
        shelfState?.stopped = true
        var list: ComicListStructure? = null
        val state = ShelfState("${ApiHolder.apiUrl}/api/v3/shelf/$sortOrder/$page", { bytes ->
            list = Gson().fromJson(bytes.decodeToString(), ComicListStructure::class.java)
        }, 1000)
        state.busy = true
        shelfState = state
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { retryDownload(state) }
            if (state.stopped) return@launch
            showCards(list)
            state.busy = false
            val active = when (sortOrder) { 2, 3 -> 0; in 4..Int.MAX_VALUE -> 1; else -> 2 }
            modes.forEachIndexed { i, mode ->
                ShelfTextUpdater(this@ShelfFragment, mode, i).run()
                ShelfAlphaUpdater(i, mode, List(3) { if (it == active) 1f else 0.5f }).run()
            }
        }
    }

    companion object {
        @JvmField var initMarker = 0

        // The mode's icon keeps its direction (selected: descending); a click on the active mode
        // turns it. The order is the mode's base, plus one when descending.
        @JvmStatic
        fun toggleSort(base: Int, icon: ImageView, active: Boolean): Int {
            if (active) icon.isSelected = !icon.isSelected
            icon.setImageResource(if (icon.isSelected) R.drawable.sort_desc else R.drawable.sort_asc)
            return base + if (icon.isSelected) 1 else 0
        }
    }
}
