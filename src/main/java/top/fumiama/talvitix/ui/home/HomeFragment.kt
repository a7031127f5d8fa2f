/*
 * Sets up the start screen once its view is made. It starts the panel task, links the search text,
 * type radios and button through one SearchInput, and wires the buttons to rank, shelf and
 * download. It also wires the update check and the night switch, then loads the recommended cards.
 * Card taps go through cardListener.
 */
package top.fumiama.talvitix.ui.home

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.lifecycle.SwitchProducer
import androidx.lifecycle.LazyViewModel
import app.async.AppDelegate
import app.async.MultiTaskRunnable
import app.book.ViewClickHandler
import app.fragmentview.CachingFragment
import app.search.SearchInput
import app.update.SwitchLambda
import home.HomePanel
import home.HomeViewModel
import kotlin.jvm.internal.ClassReference
import top.fumiama.talvitix.MainActivity
import top.fumiama.talvitix.R
import top.fumiama.talvitix.json.ComicStructure

/**
 * The start screen: the API panel, the search box, the ways to the other screens and the comics
 * the API recommends.
 */
class HomeFragment : CachingFragment() {
    // The owner is this fragment (SwitchProducer case 4), produced once (case 6); its store comes
    // from case 7, the factory and the extras from SwitchLambda kinds 3 and 2.
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, SwitchProducer(6, SwitchProducer(4, this)))
    @JvmField val viewModelLazy = LazyViewModel(ClassReference(HomeViewModel::class.java), SwitchProducer(7, ownerLazy),
        SwitchLambda(this, 3, ownerLazy), SwitchLambda(null, 2, ownerLazy))

    override val layoutId = R.layout.fragment_home

    override fun onViewMade(view: View) {
        MultiTaskRunnable(HomePanel(this), 9, view.findViewById<LinearLayout>(R.id.home_panel)).run()
        val input = SearchInput(this)
        view.findViewById<EditText>(R.id.search_text).addTextChangedListener(input)
        // The checked radio sets the search type; anything other than the author button means a
        // name search.
        view.findViewById<RadioGroup>(R.id.search_type).setOnCheckedChangeListener { _, checked ->
            input.type = if (checked == R.id.search_author) "author" else "name"
        }
        view.findViewById<View>(R.id.search_button).setOnClickListener(ViewClickHandler(input, 3, this))
        // Each pair links a home button to the navigation action it follows.
        for ((button, action) in listOf(R.id.home_rank to R.id.action_home_to_rank, R.id.home_shelf to R.id.action_home_to_shelf,
                R.id.home_download to R.id.action_home_to_download)) {
            view.findViewById<View>(button).setOnClickListener { NavHostFragment.findNavController(this).m(action, null, null) }
        }
        view.findViewById<View>(R.id.home_update).setOnClickListener { (requireActivity() as MainActivity).checkUpdate(true) }
        // Checked passes mode 2 and unchecked mode 1; AppDelegateTest shows 2 brings the night
        // configuration and 1 the day one.
        view.findViewById<CompoundButton>(R.id.home_night).setOnCheckedChangeListener { _, night ->
            AppDelegate.setDefaultNightMode(if (night) 2 else 1)
        }
        // Fills the cards from the home endpoint.
        loadCards("/api/v3/home")
    }

    /**
     * Card taps use handler kind 2 with the comic; the search button uses kind 3 with the input.
     */
    override fun cardListener(comic: ComicStructure): View.OnClickListener = ViewClickHandler(comic, 2, this)
}
