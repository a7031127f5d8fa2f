/*
 * Starts ViewMangaActivity with Robolectric, giving it two chapter URLs and uuids on the local
 * test server and position 1. The tests check its page rows for a chapter read from a zip and for
 * one fetched over the network. view() builds that intent and lets each test add its own source
 * extras, and rows() reads the row list of the activity's fragment. The last test drives
 * inflateThrottleTask on an emptied list to check how many rows it adds and what it reports before
 * and after cancelling.
 */
package top.fumiama.talvitix.ui.vm

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.fragmentview.CacheReference
import app.fragmentview.inflateThrottleTask
import java.io.File
import java.lang.ref.WeakReference
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import top.fumiama.talvitix.AppTest
import top.fumiama.talvitix.R

class ViewMangaActivityTest : AppTest() {
    private fun view(extras: Intent.() -> Unit): ViewMangaActivity {
        val api = "http://127.0.0.1:${server.address.port}/api/v3/comic/alpha/chapter/"
        // Position 1 selects the second chapter, a2, which is why the network test expects page
        // URLs under pages/a2.
        val intent = Intent(activity, ViewMangaActivity::class.java).putExtra("position", 1)
            .putExtra("urlArray", arrayOf(api + "a1", api + "a2")).putExtra("uuidArray", arrayOf("a1", "a2")).apply(extras)
        return Robolectric.buildActivity(ViewMangaActivity::class.java, intent).setup().get()
    }

    private fun rows(viewer: ViewMangaActivity) = viewer.fragment.requireView().findViewById<LinearLayout>(R.id.itemlist)

    @Test
    fun zipChapterShowsItsPagesAndTheHintSlidesOutOnce() {
        val zip = File(activity.cacheDir, "c.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            for (name in listOf("001.png", "002.png", "003.png")) {
                out.putNextEntry(ZipEntry(name))
                // Each of the three entries holds the same PNG bytes read from a data file, so the
                // pages differ only in name.
                out.write(File("stubs/data/pages/a1/1.png").readBytes())
            }
        }
        val viewer = view { putExtra("callFrom", "zipFirst").putExtra("zipFile", zip.path) }
        // Waiting on the third row's image as well as the row count makes sure every zip entry was
        // shown.
        waitFor { rows(viewer).childCount == 3 && (rows(viewer).getChildAt(2) as View).findViewById<ImageView>(R.id.page_image).drawable != null }
        waitFor { viewer.findViewById<View>(R.id.slide_image).visibility == View.GONE }
        assertEquals(false, viewer.fragment.hiding.get())
    }

    @Test
    fun urlChapterLoadsFromTheApi() {
        val viewer = view { putExtra("callFrom", "network") }
        waitFor { rows(viewer).childCount == 2 }
        assertEquals("http://127.0.0.1:${server.address.port}/pages/a2/1.png", viewer.pages[0])
        waitFor { rows(viewer).getChildAt(1).findViewById<ImageView>(R.id.page_image).drawable != null }
    }

    @Test
    fun throttleInflatesOneRowPerPeriodAndNothingAfterCancel() = runBlocking {
        val viewer = view { putExtra("callFrom", "network") }
        waitFor { rows(viewer).childCount == 2 }
        // Emptying the list first means the row count below comes only from the throttled
        // inflates.
        rows(viewer).removeAllViews()
        val req = CacheReference(WeakReference(viewer.fragment), 10, 3)
        val reported = mutableListOf<Int>()
        repeat(4) { inflateThrottleTask(req) { reported.add(it) } }
        // The flag is set after four calls, and the fifth call is expected to add nothing to
        // reported.
        req.cancelled = true
        inflateThrottleTask(req) { reported.add(it) }
        idle()
        assertEquals(listOf(0, 0, 0, 1), reported)
        // Only two rows come back although five calls were made.
        assertEquals(2, rows(viewer).childCount)
        assertNotNull(rows(viewer).getChildAt(1))
    }
}
