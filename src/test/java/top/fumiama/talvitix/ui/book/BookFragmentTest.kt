/*
 * Opens BookFragment through the nav controller with a path argument. It checks what is shown for
 * the comics alpha and beta from the API data, and that the unknown path missing leads back home.
 */
package top.fumiama.talvitix.ui.book

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import top.fumiama.talvitix.AppTest
import top.fumiama.talvitix.R

class BookFragmentTest : AppTest() {
    private fun open(path: String): BookFragment {
        NavHostFragment.findNavController(screen()).m(R.id.action_home_to_book, Bundle().apply { putString("path", path) }, null)
        return NavHostFragment.findNavController(screen()).let { screen() as BookFragment }
    }

    @Test
    fun showsComicAndLoadsChaptersOfTappedGroup() {
        val book = open("alpha")
        // bookInfoHolder is set once the comic's data has loaded.
        waitFor { book.bookInfoHolder != null }
        assertEquals("Alpha 🐱", (book.findCachedView(R.id.book_name) as TextView).text.toString())
        assertTrue(book.reclassShown)
        val themes = book.findCachedView(R.id.book_themes) as LinearLayout
        (themes.getChildAt(1) as Button).performClick()
        val chapters = book.findCachedView(R.id.book_chapters) as LinearLayout
        waitFor { chapters.childCount == 1 }
        assertEquals("番外1", (chapters.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun comicWithoutReclassHidesIt() {
        val book = open("beta")
        waitFor { book.bookInfoHolder != null }
        // For beta, reclassShown stays false.
        assertFalse(book.reclassShown)
    }

    @Test
    fun unknownComicToastsAndGoesBack() {
        NavHostFragment.findNavController(screen()).m(R.id.action_home_to_book, Bundle().apply { putString("path", "missing") }, null)
        // A failed load toasts 漫画加载失败 and returns to HomeFragment.
        waitFor { screen().javaClass.simpleName == "HomeFragment" }
        assertEquals("漫画加载失败", ShadowToast.getTextOfLatestToast())
    }
}
