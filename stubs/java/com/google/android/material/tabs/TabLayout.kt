// Stand-in for Material's TabLayout: a row of tabs; selecting one tells selectedListeners.
package com.google.android.material.tabs

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

class TabLayout(context: Context) : LinearLayout(context) {
    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab)
    }

    class Tab(@JvmField val position: Int, @JvmField val text: CharSequence, @JvmField val tag: Any?)

    @JvmField val selectedListeners = ArrayList<OnTabSelectedListener>()
    @JvmField val tabs = mutableListOf<Tab>()
    @JvmField var selected: Tab? = null

    /**
     * Unlike Material, which selects the first tab added, this stub selects none until selectTab.
     */
    fun addTab(text: CharSequence, tag: Any?) {
        val tab = Tab(tabs.size, text, tag)
        tabs.add(tab)
        addView(TextView(context).apply {
            this.text = text
            setPadding(24, 16, 24, 16)
            setOnClickListener { selectTab(tab) }
        })
    }

    fun selectTab(tab: Tab) {
        selected = tab
        for (i in 0 until childCount) getChildAt(i).isSelected = i == tab.position
        for (listener in selectedListeners.toList()) listener.onTabSelected(tab)
    }
}
