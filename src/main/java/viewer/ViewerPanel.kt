package viewer

import android.view.View
import android.widget.TextView
import top.fumiama.talvitix.ui.vm.ViewMangaActivity

// The viewer's bottom panel: its button shows or hides the page info.
class ViewerPanel(private val activity: ViewMangaActivity, private val info: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        info.visibility = if (info.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        info.text = activity.pageInfo()
    }
}
