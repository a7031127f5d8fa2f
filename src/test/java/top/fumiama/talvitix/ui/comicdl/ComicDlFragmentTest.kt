/*
 * Drives the chapter download screen and the downloads screen end to end through the app's
 * navigation controller. open() calls the controller's m with the path "alpha" and hands back the
 * current screen once its chapter list holds two buttons. The first test toggles those buttons,
 * starts the downloads from the card, checks the written zips and the reset state, then opens a
 * downloaded chapter in the viewer. The second test seeds a folder with one chapter file, lists
 * it, exports it through NewDownloadFragmentCallback, and deletes it with a long click.
 */
package top.fumiama.talvitix.ui.comicdl

import androidx.navigation.fragment.NavHostFragment
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.download.fragment.NewDownloadFragmentCallback
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import top.fumiama.talvitix.AppTest
import top.fumiama.talvitix.R
import top.fumiama.talvitix.ui.download.DownloadFragment
import top.fumiama.talvitix.ui.download.NewDownloadFragment
import top.fumiama.talvitix.ui.vm.ViewMangaActivity
import top.fumiama.talvitix.view.ChapterToggleButton

class ComicDlFragmentTest : AppTest() {
    private fun open(): ComicDlFragment {
        NavHostFragment.findNavController(screen()).m(R.id.nav_comicdl, Bundle().apply { putString("path", "alpha") }, null)
        val screen = screen() as ComicDlFragment
        // Returns only once waitFor sees both chapters of "alpha" in dl_chapters, so callers can
        // click buttons 0 and 1.
        waitFor { (screen.findCachedView(R.id.dl_chapters) as LinearLayout).childCount == 2 }
        return screen
    }

    @Test
    fun downloadsCheckedChaptersResetsAndOpensOne() {
        val screen = open()
        val counter = screen.findCachedView(R.id.dl_counter) as TextView
        val buttons = screen.handler.buttons
        buttons[0].performClick()
        buttons[1].performClick()
        // With both chapters checked the counter reads 2/2, and unchecking the second drops its
        // second number to 1, so that number follows the checked count.
        assertEquals("2/2", counter.text)
        buttons[1].performClick()
        assertEquals("2/1", counter.text)
        // A third click checks the second chapter again, which is why both zips are expected after
        // the download.
        buttons[1].performClick()
        screen.handler.maxConcurrent = 1
        screen.findCachedView(R.id.dl_card).performClick()
        // The counter falling to 0/0 marks the end of both downloads; the file checks run only
        // after it.
        waitFor { counter.text == "0/0" }
        assertTrue(File(screen.comicDir, "第1话.zip").exists() && File(screen.comicDir, "第2话.zip").exists())
        // The second chapter's zip holds its pages as 001.png and 002.png, in that order.
        assertEquals(listOf("001.png", "002.png"), ZipFile(File(screen.comicDir, "第2话.zip")).entries().toList().map { it.name })
        // After the run the card's background goes back to card_reset and no chapter stays
        // selected.
        assertEquals(screen.resources.getColor(R.color.card_reset, null), (screen.findCachedView(R.id.dl_card) as CardView).cardBackgroundColor.defaultColor)
        assertEquals(0, screen.handler.selections.size)
        // A downloaded chapter opens in the viewer from its zip.
        buttons[1].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ViewMangaActivity::class.java.name, intent.component!!.className)
        // position is the index of the clicked button, 1 for the second chapter.
        assertEquals(1, intent.getIntExtra("position", -1))
        assertEquals("zipFirst", intent.getStringExtra("callFrom"))
        assertEquals(File(screen.comicDir, "第2话.zip").path, intent.getStringExtra("zipFile"))
        // The viewer gets the handler's whole uuid list, not only the clicked chapter's uuid.
        assertArrayEquals(screen.handler.uuidArray, intent.getStringArrayExtra("uuidArray"))
    }

    @Test
    fun downloadsScreenListsClearsAndExports() {
        val root = activity.getExternalFilesDir("")!!
        File(root, "alpha").mkdirs()
        // The seeded chapter is a plain text file with a .zip name, and the listing counts it as
        // one chapter.
        File(root, "alpha/第1话.zip").writeText("zip")
        NavHostFragment.findNavController(screen()).m(R.id.action_home_to_download, null, null)
        val downloads = screen() as DownloadFragment
        val list = downloads.requireView().findViewById<LinearLayout>(R.id.card_list)
        waitFor { list.childCount == 1 }
        assertEquals(root.path, downloads.dir!!.path)
        // The card label is the folder name followed by its count of chapter zips, 1 here.
        assertEquals("alpha（1话）", (list.getChildAt(0) as TextView).text)
        list.getChildAt(0).performClick()
        val export = screen() as NewDownloadFragment
        // Callback kind 0 given 7 is expected to leave the export bar at 41.
        NewDownloadFragmentCallback(export, 0)(7)
        assertEquals(41, export.requireView().findViewById<android.widget.ProgressBar>(R.id.export_progress).progress)
        val out = File(root, "out.zip")
        // Kind 1 with the Uri of out.zip writes the export; the archive then holds the chapter
        // file under its own name.
        NewDownloadFragmentCallback(export, 1)(Uri.fromFile(out))
        waitFor { export.requireView().findViewById<android.widget.ProgressBar>(R.id.export_progress).progress == 100 }
        assertEquals(listOf("第1话.zip"), ZipFile(out).entries().toList().map { it.name })
        // Passing the folder path as "file" is expected to make that folder the download screen's
        // dir.
        NavHostFragment.findNavController(export).m(R.id.nav_download, Bundle().apply { putString("file", File(root, "alpha").path) }, null)
        waitFor { (screen() as DownloadFragment).dir?.path == File(root, "alpha").path }
        // After the two calls to o(), the current screen is expected to show the one-card list
        // again.
        NavHostFragment.findNavController(screen()).o()
        NavHostFragment.findNavController(screen()).o()
        val again = screen().requireView().findViewById<LinearLayout>(R.id.card_list)
        waitFor { again.childCount == 1 }
        // A long click removes the card and deletes the whole "alpha" folder from disk.
        again.getChildAt(0).performLongClick()
        waitFor { again.childCount == 0 }
        assertTrue(!File(root, "alpha").exists())
    }
}
