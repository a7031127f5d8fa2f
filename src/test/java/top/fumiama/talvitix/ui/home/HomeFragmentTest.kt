/*
 * Checks the home screen against the test server's data: the API panel, the card briefs, a card
 * image and tapping a card, then the search flow from an empty query to a result. cards() reads
 * card_list from whichever screen is current and returns it once it has children, so it serves
 * both the home list and the search results.
 */
package top.fumiama.talvitix.ui.home

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import top.fumiama.talvitix.AppTest
import top.fumiama.talvitix.R
import top.fumiama.talvitix.ui.book.BookFragment
import top.fumiama.talvitix.ui.cardflow.search.SearchFragment

class HomeFragmentTest : AppTest() {
    private fun cards(): LinearLayout {
        val list = screen().requireView().findViewById<LinearLayout>(R.id.card_list)
        waitFor { list.childCount > 0 }
        return list
    }

    private fun text(card: View, id: Int) = card.findViewById<TextView>(id).text.toString()

    @Test
    fun showsCardsAndPanelAndOpensTappedComic() {
        val home = screen() as HomeFragment
        val list = cards()
        // The panel's first line names the API host, which is the local test server.
        assertEquals("当前API：127.0.0.1", (home.requireView().findViewById<LinearLayout>(R.id.home_panel).getChildAt(0) as TextView).text)
        assertEquals("A cat story.", text(list.getChildAt(0), R.id.card_brief))
        assertEquals("暂无", text(list.getChildAt(1), R.id.card_brief))
        // Card images arrive later than the card text, so the drawable is awaited rather than
        // asserted at once.
        waitFor { list.getChildAt(0).findViewById<ImageView>(2131362130).drawable != null }
        list.getChildAt(1).performClick()
        // Tapping a card opens BookFragment with that comic's path as its argument.
        assertEquals("beta", (screen() as BookFragment).requireArguments().getString("path"))
    }

    @Test
    fun searchOpensResultsOnlyForAQuery() {
        val home = screen() as HomeFragment
        home.requireView().findViewById<View>(R.id.search_button).performClick()
        // While the search field is empty, the button leaves home as the current screen.
        assertSame(home, screen())
        home.requireView().findViewById<EditText>(R.id.search_text).setText("al")
        // Typed text reaches the view model's query at once, before any click.
        assertEquals("al", (home.viewModelLazy.value as HomeViewModel).query.value)
        home.requireView().findViewById<View>(R.id.search_button).performClick()
        val results = screen() as SearchFragment
        assertEquals("name", results.requireArguments().getString("type"))
        val list = cards()
        // The query "al" matches exactly one comic in the served data.
        assertEquals(1, list.childCount)
        list.getChildAt(0).performClick()
        assertNotNull((screen() as BookFragment).path)
    }
}
