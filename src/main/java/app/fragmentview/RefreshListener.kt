/*
 * Forwards a SpringView pull-to-refresh to the fragment's onRefresh.
 */
package app.fragmentview

import com.liaoinstan.springview.widget.SpringView

class RefreshListener(private val fragment: RefreshFragment) : SpringView.OnFreshListener {
    override fun onRefresh() = fragment.onRefresh()
}
