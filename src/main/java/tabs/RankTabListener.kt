package tabs

import com.google.android.material.tabs.TabLayout
import top.fumiama.talvitix.ui.cardflow.rank.RankFragment

// Loads the selected ranking into the rank screen; listeners of one screen are equal.
class RankTabListener(@JvmField val fragment: RankFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = fragment.loadCards("/api/v3/ranks/${tab.tag}")

    override fun equals(other: Any?) = other is RankTabListener && other.fragment === fragment

    override fun hashCode() = fragment.hashCode()
}
