package app.fragmentview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.async.MultiTaskRunnable
import app.book.ViewClickHandler
import app.emoji.EmojiCompat
import app.pageload.PageLoader
import app.pageload.checkAndFetch
import com.bumptech.glide.Glide
import api.ApiHolder
import java.util.function.Supplier
import kotlinx.coroutines.launch
import state.ValueHolder
import top.fumiama.talvitix.R
import top.fumiama.talvitix.json.ComicListStructure
import top.fumiama.talvitix.json.ComicStructure
import top.fumiama.talvitix.json.ReturnBase

/**
 * A screen with a list of comic cards. Its view is made once and kept while the screen is on the
 * back stack, so going back shows the list as it was. A card opens the book screen through the
 * action in capacity.
 */
abstract class CachingFragment : Fragment() {
    @JvmField var capacity = 0
    private var cachedView: View? = null
    private var loader: PageLoader? = null

    open val layoutId = R.layout.fragment_cards

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        cachedView?.also { (it.parent as ViewGroup?)?.removeView(it) } ?: inflater.inflate(layoutId, container, false).also {
            cachedView = it
            onViewMade(it)
        }

    abstract fun onViewMade(view: View)

    // Loads a comic list from the API path into the cards; an earlier load, or any once the screen
    // is gone, shows nothing.
    fun loadCards(path: String) {
        loader?.finished = true
        val loader = PageLoader(ComicListStructure::class.java, Supplier { ApiHolder.apiUrl + path }, null) { showCards(it) }
        this.loader = loader
        viewLifecycleOwner.lifecycleScope.launch { checkAndFetch(loader) }
    }

    override fun onDestroy() {
        loader?.finished = true
        super.onDestroy()
    }

    fun showCards(answer: ReturnBase?) {
        val list = cachedView?.findViewById<LinearLayout>(R.id.card_list) ?: return
        list.removeAllViews()
        val comics = (answer as ComicListStructure?)?.results?.list
            ?: return list.addView(TextView(list.context).apply { setText(R.string.load_failed) })
        for (comic in comics) list.addView(makeCard(list, comic, cardListener(comic)))
    }

    // What a card does: open the comic's book screen through the action in capacity.
    open fun cardListener(comic: ComicStructure): View.OnClickListener = ViewClickHandler(comic.path_word, this)

    private fun makeCard(list: ViewGroup, comic: ComicStructure, listener: View.OnClickListener): View =
        layoutInflater.inflate(R.layout.card_comic, list, false).also { card ->
            card.findViewById<TextView>(R.id.card_name).text = EmojiCompat.get().process(comic.name)
            MultiTaskRunnable(ValueHolder().apply { value = comic.brief }, 5, card.findViewById(R.id.card_brief)).run()
            val request = Glide.b(requireContext()).b(requireContext()).load(ApiHolder.apiUrl + comic.cover)
            MultiTaskRunnable(request, 14, card).run()
            card.setOnClickListener(listener)
        }
}
