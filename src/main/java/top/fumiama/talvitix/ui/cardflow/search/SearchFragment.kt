package top.fumiama.talvitix.ui.cardflow.search

import android.view.View
import app.fragmentview.CachingFragment
import top.fumiama.talvitix.R

/**
 * Search results: the comics the API finds for the "query" and "type" arguments.
 */
class SearchFragment : CachingFragment() {
    override fun onViewMade(view: View) {
        capacity = R.id.action_search_to_book
        val args = requireArguments()
        loadCards("/api/v3/search/${args.getString("type")}/${args.getCharSequence("query")}")
    }
}
