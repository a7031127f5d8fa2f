/*
 * Hosts the reader in a fragment and loads one chapter's pages into its list. onCreate adds the
 * fragment, wires the info panel, the up button and the sheet insets, then posts loadChapter.
 * loadChapter passes a row-clearing step and the PageController to a task. showPages, the load's
 * coroutine body, fills pages with unzipped files or API URLs, creates a new CacheReference and
 * queues one inflate per page. Each inflate calls showPage on the UI thread with its row index.
 */
package top.fumiama.talvitix.ui.vm

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import api.ApiHolder
import I1.C_2
import N.J0_2
import app.async.HostActivity
import app.sheet.SheetInsetsOwner
import app.layout.FixedSizeHolder
import app.sheet.BottomSheetInsetsListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.async.MultiTaskRunnable
import app.download.worker.DownloadHandler
import app.fragmentview.CacheReference
import app.fragmentview.ImageSlideFragment
import app.fragmentview.inflateThrottleTask
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.io.File
import java.lang.ref.WeakReference
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.fumiama.talvitix.R
import top.fumiama.talvitix.json.ChapterStructure
import viewer.PageController
import viewer.ViewerPanel

/**
 * The viewer: the pages of chapter "position" of "urlArray" (their uuids in "uuidArray"), from the
 * zip "zipFile" when "callFrom" is "zipFirst" and the zip exists, else from the chapter's URL.
 */
class ViewMangaActivity : HostActivity() {
    lateinit var fragment: ImageSlideFragment
    lateinit var pageController: PageController
    /**
     * Holds File items for a zip chapter and URL strings otherwise; showPage chooses how to load
     * each page by this type.
     */
    @JvmField var pages = listOf<Any>()
    /**
     * Null until the first showPages, so the up button does nothing before then.
     */
    @JvmField var req: CacheReference? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewer)
        fragment = ImageSlideFragment()
        supportFragmentManager.beginTransaction().replace(R.id.viewer_frame, fragment).commitNow()
        pageController = PageController(WeakReference(this))
        MultiTaskRunnable(findViewById<Button>(R.id.viewer_info_button), 13, ViewerPanel(this, findViewById(R.id.viewer_info))).run()
        findViewById<Button>(R.id.viewer_up).setOnClickListener {
            req?.let { MultiTaskRunnable(fragment.requireView().findViewById<NestedScrollView>(R.id.viewer_scroll), 16, it).run() }
        }
        // The bottom panel takes the system bars' insets as a bottom sheet does.
        val sheet = findViewById<View>(R.id.viewer_sheet)
        val behavior = BottomSheetBehavior<View>(sheet.paddingBottom).apply { v = true; w = true; x = true }
        val insets = BottomSheetInsetsListener(SheetInsetsOwner(behavior, true), C_2(sheet.paddingStart, sheet.paddingEnd, sheet.paddingBottom, 0))
        sheet.setOnApplyWindowInsetsListener { v, windowInsets -> insets.n(v, J0_2(windowInsets)).insets }
        // Pages load once the window shows, so that their rows attach as they are made.
        window.decorView.post { loadChapter() }
    }

    // Drops the rows being made and loads the chapter anew (MultiTaskRunnable case 12).
    fun loadChapter() {
        req?.cancelled = true
        MultiTaskRunnable(Runnable { fragment.view?.findViewById<LinearLayout>(R.id.itemlist)?.removeAllViews() }, pageController).run()
    }

    suspend fun showPages(): Any? {
        val zip = intent.getStringExtra("zipFile")?.let { File(it) }
        pages = withContext(Dispatchers.IO) {
            if (intent.getStringExtra("callFrom") == "zipFirst" && zip?.exists() == true) unzip(zip)
            else {
                // position defaults to 0; urlArray must be present and position in range, or this
                // throws on the IO thread.
                val url = intent.getStringArrayExtra("urlArray")!![intent.getIntExtra("position", 0)]
                Gson().fromJson(ApiHolder.api.getText(url, null), ChapterStructure::class.java).contents.map { ApiHolder.apiUrl + it }
            }
        }
        // The holder takes half the screen height, 1200 on a 2400-pixel display, and its size goes
        // to the cache.
        val row = FixedSizeHolder(resources.displayMetrics.heightPixels / 2, 0)
        val req = CacheReference(WeakReference(fragment), row.size, 1)
        // Stored before inflating starts, so the up button and the next loadChapter reach this
        // load.
        this.req = req
        // The index passed to each callback picks both the row and the entry in pages.
        for (page in pages) inflateThrottleTask(req) { index -> runOnUiThread { showPage(index) } }
        runOnUiThread { MultiTaskRunnable(fragment, 18, this).run() }
        return Unit
    }

    private fun unzip(zip: File): List<File> {
        // The per-zip cache folder is wiped first, so files from an earlier opening do not mix in.
        val dir = File(cacheDir, "viewer/" + zip.nameWithoutExtension).apply { deleteRecursively(); mkdirs() }
        // Name order of the entries sets the page order. Each entry is written under its bare file
        // name, so subfolder paths are dropped and same-named entries land in one file.
        ZipFile(zip).use { file ->
            return file.entries().toList().sortedBy { it.name }.map { entry ->
                File(dir, File(entry.name).name).also { out -> file.getInputStream(entry).use { it.copyTo(out.outputStream()) } }
            }
        }
    }

    fun showPage(index: Int) {
        // Returns without effect when the view or the row at index is gone, for example after a
        // reload cleared the list.
        val row = fragment.view?.findViewById<LinearLayout>(R.id.itemlist)?.getChildAt(index) ?: return
        val page = pages[index]
        if (page is File) MultiTaskRunnable(row.findViewById<ImageView>(2131362130), 15, page).run()
        else MultiTaskRunnable(Glide.b(this).b(this).load(page), 14, row).run()
    }

    /**
     * Chapter number counted from 1 over the page count: position 2 with 30 pages gives 3 / 30.
     */
    fun pageInfo() = "${intent.getIntExtra("position", 0) + 1} / ${pages.size}"

    companion object {
        @JvmField var downloadHandler: DownloadHandler? = null
    }
}
