/*
 * Builds the manga viewer's scrolling page list inside a SpringView and reloads the chapter when
 * the list is pulled.
 */
package app.fragmentview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.async.MultiTaskRunnable
import com.liaoinstan.springview.widget.SpringView
import java.util.concurrent.atomic.AtomicBoolean
import springview.SpringScrollAction
import springview.SpringScrollListener
import top.fumiama.talvitix.R
import top.fumiama.talvitix.ui.vm.ViewMangaActivity

/**
 * The viewer's page list: rows in a scrolling list that a pull refreshes. hiding is set while the
 * viewer's hint image slides out.
 */
class ImageSlideFragment : RefreshFragment() {
    @JvmField val hiding = AtomicBoolean(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_viewer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val spring = view.findViewById<SpringView>(R.id.viewer_spring)
        spring.action = SpringScrollAction(spring)
        MultiTaskRunnable(spring, 17, this).run()
        // Scroll changes of the inner NestedScrollView are passed to the spring through a
        // SpringScrollListener.
        view.findViewById<NestedScrollView>(R.id.viewer_scroll).setOnScrollChangeListener(SpringScrollListener(spring))
        // The rows' container is handed, together with the context, to MultiTaskRunnable under
        // code 11.
        MultiTaskRunnable(view.findViewById<LinearLayout>(R.id.itemlist), 11, requireContext()).run()
    }

    /**
     * A pull asks the hosting ViewMangaActivity to load the chapter again; while the fragment is
     * detached the activity is null and nothing happens.
     */
    override fun onRefresh() {
        (activity as ViewMangaActivity?)?.loadChapter()
    }
}
