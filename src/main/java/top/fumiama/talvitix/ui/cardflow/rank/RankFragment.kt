package top.fumiama.talvitix.ui.cardflow.rank

import android.view.View
import android.widget.LinearLayout
import app.async.MultiTaskRunnable
import app.fragmentview.CachingFragment
import com.google.android.material.tabs.TabLayout
import top.fumiama.talvitix.R

/**
 * The rankings: a tab per ranking; the selected one's comics as cards.
 */
class RankFragment : CachingFragment() {
    lateinit var tabs: TabLayout

    override val layoutId = R.layout.fragment_rank

    override fun onViewMade(view: View) {
        capacity = R.id.action_rank_to_book
        tabs = TabLayout(requireContext())
        view.findViewById<LinearLayout>(R.id.rank_tabs).addView(tabs)
        for ((name, type) in listOf(R.string.rank_day to "day", R.string.rank_week to "week", R.string.rank_month to "month")) {
            tabs.addTab(getString(name), type)
        }
    }

    // The tab listener is registered each time the screen starts, and kept only once.
    override fun onStart() {
        super.onStart()
        MultiTaskRunnable(tabs, 7, this).run()
        if (tabs.selected == null) tabs.selectTab(tabs.tabs[0])
    }
}
