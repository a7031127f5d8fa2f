/*
 * Lists the downloaded comics. Once the view exists, initDownloadDir is launched, and showDir
 * fills the list with one row per comic folder, labelled with the number of .zip files inside. A
 * tap opens the export screen with the comic's name and path; a long press launches the deletion
 * with this fragment and the folder given to showDir.
 */
package top.fumiama.talvitix.ui.download

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.download.fragment.clearDownloadDirLauncher
import app.download.fragment.initDownloadDir
import java.io.File
import kotlinx.coroutines.launch
import top.fumiama.talvitix.R

/**
 * The downloads: a row per downloaded comic; a tap exports it, a long press deletes it.
 */
class DownloadFragment : androidx.fragment.app.Fragment() {
    @JvmField var dir: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { initDownloadDir(this@DownloadFragment) }
    }

    fun showDir(dir: File, comics: List<File>) {
        this.dir = dir
        // When the view is gone, dir is still recorded but no rows are built.
        val list = view?.findViewById<LinearLayout>(R.id.card_list) ?: return
        list.removeAllViews()
        for (comic in comics) list.addView(TextView(requireContext()).apply {
            // listFiles gives null for an entry that is not a readable folder, and orEmpty turns
            // that into a count of 0.
            text = getString(R.string.downloaded_comic, comic.name, comic.listFiles().orEmpty().count { it.name.endsWith(".zip") })
            textSize = 18f
            setPadding(16, 24, 16, 24)
            setOnClickListener {
                NavHostFragment.findNavController(this@DownloadFragment).m(R.id.action_download_to_new,
                    Bundle().apply { putString("title", comic.name); putString("dir", comic.path) }, null)
            }
            setOnLongClickListener {
                viewLifecycleOwner.lifecycleScope.launch { clearDownloadDirLauncher(comic, this@DownloadFragment, dir) }
                true
            }
        })
    }
}
