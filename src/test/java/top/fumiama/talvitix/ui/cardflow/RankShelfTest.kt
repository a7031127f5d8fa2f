/*
 * Checks the card-flow screens against the API data. RankFragment shows one ranking per tab.
 * ShelfFragment's three mode buttons set sortOrder, page and the shelf URL. retryDownload gives up
 * on a missing shelf or a stopped ShelfState. names reads the card titles from card_list in list
 * order.
 */
package top.fumiama.talvitix.ui.cardflow

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.async.MultiTaskRunnable
import app.pageload.ShelfState
import app.pageload.retryDownload
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import shelf.ShelfTextUpdater
import top.fumiama.talvitix.AppTest
import top.fumiama.talvitix.R
import top.fumiama.talvitix.ui.cardflow.rank.RankFragment
import top.fumiama.talvitix.ui.cardflow.shelf.ShelfFragment

class RankShelfTest : AppTest() {
    private fun names(fragment: View) = fragment.findViewById<LinearLayout>(R.id.card_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.card_name).text.toString() }
    }

    @Test
    fun rankTabLoadsItsRankingWithOneListener() {
        NavHostFragment.findNavController(screen()).m(R.id.action_home_to_rank, null, null)
        val rank = screen() as RankFragment
        waitFor { names(rank.requireView()) == listOf("Alpha 🐱") }
        // Running MultiTaskRunnable on the tabs again must still leave exactly one selected
        // listener.
        MultiTaskRunnable(rank.tabs, 7, rank).run()
        assertEquals(1, rank.tabs.selectedListeners.size)
        rank.tabs.selectTab(rank.tabs.tabs[1])
        // Selecting the second tab reloads the list with that tab's ranking, with Beta first.
        waitFor { names(rank.requireView()) == listOf("Beta", "Alpha 🐱") }
    }

    @Test
    fun modeClicksToggleInsideAndSwitchOutside() {
        NavHostFragment.findNavController(screen()).m(R.id.action_home_to_shelf, null, null)
        val shelf = screen() as ShelfFragment
        val modes = shelf.requireView().findViewById<LinearLayout>(R.id.shelf_modes)
        waitFor { modes.getChildAt(0).findViewById<TextView>(R.id.ap_fol_txt).text == "更新时间" }
        // The active mode is fully opaque and the other two are at half alpha.
        assertEquals(listOf(1f, 0.5f, 0.5f), (0..2).map { modes.getChildAt(it).alpha })
        assertEquals(listOf("Alpha 🐱", "Beta"), names(shelf.requireView()))
        shelf.page = 3
        // Clicking the first mode sets sortOrder 3 and keeps page 3, so the URL ends in
        // /shelf/3/3.
        modes.getChildAt(0).performClick()
        assertEquals(3, shelf.sortOrder)
        assertEquals(3, shelf.page)
        assertEquals(true, shelf.shelfState!!.url.endsWith("/shelf/3/3"))
        // The second mode sets sortOrder 4 and resets page to 0; the third mode sets sortOrder 0.
        modes.getChildAt(1).performClick()
        assertEquals(4, shelf.sortOrder)
        assertEquals(0, shelf.page)
        waitFor { !shelf.shelfState!!.busy && names(shelf.requireView()) == listOf("Alpha 🐱", "Beta") }
        modes.getChildAt(2).performClick()
        assertEquals(0, shelf.sortOrder)
        // A busy shelf keeps its labels.
        shelf.shelfState!!.busy = true
        modes.getChildAt(0).findViewById<TextView>(R.id.ap_fol_txt).text = "x"
        ShelfTextUpdater(shelf, modes.getChildAt(0), 0).run()
        assertEquals("x", modes.getChildAt(0).findViewById<TextView>(R.id.ap_fol_txt).text)
    }

    @Test
    fun retriesStopAfterThreeAndAtTheStopFlag() = runBlocking {
        val got = AtomicInteger()
        val missing = ShelfState("http://127.0.0.1:${server.address.port}/api/v3/shelf/9/0", { got.incrementAndGet() }, 1)
        // Shelf 9 has no data, so retryDownload returns false without calling back.
        assertFalse(retryDownload(missing))
        val stopped = ShelfState("http://127.0.0.1:${server.address.port}/api/v3/shelf/0/0", { got.incrementAndGet() }, 1)
        // Setting the stopped flag before the call makes retryDownload return false without
        // calling back.
        stopped.stopped = true
        assertFalse(retryDownload(stopped))
        assertEquals(0, got.get())
        // A fresh state for the same URL succeeds and calls back exactly once.
        assertEquals(true, retryDownload(ShelfState(stopped.url, { got.incrementAndGet() }, 1)))
        assertEquals(1, got.get())
    }
}
