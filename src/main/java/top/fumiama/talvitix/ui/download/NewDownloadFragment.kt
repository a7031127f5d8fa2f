/*
 * Exports one downloaded comic. The view shows its title, and the button opens the system
 * create-document picker with a zip named after it. The chosen location goes to
 * NewDownloadFragmentCallback together with this fragment.
 */
package top.fumiama.talvitix.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.download.fragment.NewDownloadFragmentCallback
import java.io.File
import top.fumiama.talvitix.R

/**
 * The export of a downloaded comic ("title", its folder in "dir") as a zip where the user chooses.
 */
class NewDownloadFragment : Fragment() {
    @JvmField var title: String? = null
    @JvmField var outputDir: File? = null
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment starts.
     */
    private val chooser = registerForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) {
        NewDownloadFragmentCallback(this, 1)(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_export, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = requireArguments().getString("title")
        outputDir = File(requireArguments().getString("dir")!!)
        view.findViewById<TextView>(R.id.export_title).text = title
        view.findViewById<View>(R.id.export_button).setOnClickListener { chooser.launch("$title.zip") }
    }

    fun updateProgress(percent: Int) {
        // Does nothing when the view or its progress bar is missing.
        view?.findViewById<ProgressBar>(R.id.export_progress)?.progress = percent
    }
}
