package top.fumiama.talvitix.view

import android.content.Context
import android.widget.ToggleButton

/**
 * A chapter on the chapter download screen: checked when chosen for download. url is the chapter's
 * API address once refreshUrl has set it.
 */
class ChapterToggleButton(context: Context, private val index: Int, @JvmField val chapterName: String, @JvmField val uuid: String?) :
    ToggleButton(context) {
    @JvmField var url: String? = null

    init {
        id = 2131362525
        textOn = chapterName
        textOff = chapterName
        text = chapterName
    }

    fun getIndex() = index
}
