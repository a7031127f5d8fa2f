/*
 * Builds the download screen for one comic. It makes the comic's folder, then fetches the comic
 * info and the first group's chapter list off the main thread. Each chapter becomes a toggle
 * button tied to one shared DownloadHandler. The select button starts or ends an action mode that
 * sets the handler's select flag, and the start card passes the handler to the download task.
 * handler is set only in showChapters, so both listeners need the chapter load to have finished.
 */
package top.fumiama.talvitix.ui.comicdl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import actionmode.ModeCallback
import actionmode.ModeHandle
import androidx.lifecycle.lifecycleScope
import app.async.HostActivity
import api.ApiHolder
import app.book.ViewClickHandler
import app.download.worker.DownloadHandler
import app.download.worker.startDownloadTask
import app.fragmentview.ProgressHost
import app.update.SwitchLambda
import com.google.gson.Gson
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.fumiama.talvitix.R
import top.fumiama.talvitix.json.BookInfoStructure
import top.fumiama.talvitix.json.ChapterListStructure
import top.fumiama.talvitix.view.ChapterToggleButton

/**
 * The chapter download screen of the comic at "path": a button per chapter of its first group;
 * the card starts the download of the chosen ones, each into a zip in the comic's folder.
 */
class ComicDlFragment : ProgressHost() {
    lateinit var comicDir: File
    lateinit var handler: DownloadHandler
    private var selectMode: ModeHandle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_comicdl, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val path = requireArguments().getString("path")!!
        // mkdirs also makes missing parent folders and leaves an existing folder as it is.
        comicDir = File(requireContext().getExternalFilesDir(""), path).apply { mkdirs() }
        viewLifecycleOwner.lifecycleScope.launch {
            val chapters = withContext(Dispatchers.IO) {
                val info = Gson().fromJson(ApiHolder.api.getText("${ApiHolder.apiUrl}/api/v3/comic/$path/info", null), BookInfoStructure::class.java)
                // Only the first group is used; an empty group list throws inside the IO block,
                // and the exception leaves the coroutine.
                val group = info.results.groups[0].path_word
                group to Gson().fromJson(ApiHolder.api.getText("${ApiHolder.apiUrl}/api/v3/comic/$path/group/$group/chapters", null),
                    ChapterListStructure::class.java).results.list
            }
            showChapters(path, chapters.first, chapters.second)
        }
        // Select mode is an action mode: its bar shows while it lasts.
        view.findViewById<CompoundButton>(R.id.dl_select).setOnClickListener { button ->
            if (!handler.selectMode) selectMode = (requireActivity() as HostActivity).delegate.startSupportActionMode(object : ModeCallback {
                override fun onCreateActionMode(mode: ModeHandle): CharSequence {
                    handler.selectMode = true
                    return getString(R.string.select_mode)
                }

                // Ending the mode clears the flag and unchecks the select button, so both match
                // the bar.
                override fun onDestroyActionMode(mode: ModeHandle) {
                    handler.selectMode = false
                    (button as CompoundButton).isChecked = false
                }
            }) else selectMode?.finish()
        }
        // A download starts only when none is running and at least one chapter is checked. The
        // task runs in the fragment's scope, not the view's, so it can outlast the view.
        findCachedView(2131361952).setOnClickListener {
            if (!handler.isRunning && handler.checkedCount > 0) {
                (it as CardView).setCardBackgroundColor(resources.getColor(R.color.card_running, null))
                lifecycleScope.launch { startDownloadTask(handler) }
            }
        }
    }

    private fun showChapters(path: String, group: String, chapters: List<top.fumiama.talvitix.json.ChapterStructure>) {
        // The fragment is held weakly, so the handler does not keep it alive.
        handler = DownloadHandler(WeakReference(this), path, group)
        // urlArray, uuidArray, buttons and selections share the chapter order, so index i means
        // the same chapter in each.
        handler.urlArray = chapters.map { "${ApiHolder.apiUrl}/api/v3/comic/$path/chapter/${it.uuid}" }.toTypedArray()
        handler.uuidArray = chapters.map { it.uuid }.toTypedArray()
        val list = findCachedView(R.id.dl_chapters) as LinearLayout
        handler.buttons = chapters.mapIndexed { i, chapter ->
            ChapterToggleButton(requireContext(), i, chapter.name, chapter.uuid).also { button ->
                button.tag = handler
                // A chapter counts as downloaded when a zip with its name exists in the comic
                // folder, and that picks one of two backgrounds.
                val zip = File(comicDir, chapter.name + ".zip")
                button.setBackgroundResource(if (zip.exists()) 2131231006 else 2131231015)
                button.setOnClickListener(ViewClickHandler(zip, 1, handler))
                // Returning true consumes the long press, so no click follows it.
                button.setOnLongClickListener { SwitchLambda(handler, 1, button).invoke(); true }
                list.addView(button)
            }
        }
        handler.selections = Array(chapters.size) { false }
        (findCachedView(2131362527) as TextView).text = "${handler.count()}/0"
    }
}
