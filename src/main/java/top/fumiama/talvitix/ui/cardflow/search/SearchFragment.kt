/*
 * Shows the comics a search finds: the query argument is form-encoded off the main thread, then
 * joined with the type argument into the API search path, whose cards the base class loads.
 */
package top.fumiama.talvitix.ui.cardflow.search

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.fragmentview.CachingFragment
import app.net.glide.UrlEncodeCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.fumiama.talvitix.R

/**
 * Search results: the comics the API finds for the "query" (form-encoded) and "type" arguments.
 */
class SearchFragment : CachingFragment() {
    override fun onViewMade(view: View) {
        capacity = R.id.action_search_to_book
        val args = requireArguments()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block's result is untyped and only its text goes into the path; a missing query
            // argument becomes the text null before encoding.
            @Suppress("UNCHECKED_CAST")
            val query = withContext(Dispatchers.IO, UrlEncodeCoroutine(args.getCharSequence("query").toString(), null) as suspend CoroutineScope.() -> Any?)
            loadCards("/api/v3/search/${args.getString("type")}/$query")
        }
    }
}
