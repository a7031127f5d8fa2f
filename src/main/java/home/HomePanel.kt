package home

import android.view.View
import android.widget.TextView
import androidx.lifecycle.SwitchProducer
import java.lang.ref.WeakReference
import top.fumiama.talvitix.ui.home.HomeFragment

/**
 * The home screen's information panel: a text with the API in use.
 */
class HomePanel(private val fragment: HomeFragment) {
    @JvmField var contentView: View? = null

    fun getContentView(): View = contentView ?: TextView(fragment.requireContext()).also {
        it.text = SwitchProducer(8, WeakReference(fragment)).a()
        contentView = it
    }
}
