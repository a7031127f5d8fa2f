// Stand-in for MaterialDialogs' DialogContentLayout: the frame that holds a dialog's content, padded
// by the dialog frame size that SwitchProducer case 3 reads.
package com.afollestad.materialdialogs.internal.message

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.SwitchProducer

class DialogContentLayout(context: Context, content: View) : FrameLayout(context) {
    val frameMargin = lazy(SwitchProducer(3, this))

    init {
        val margin = frameMargin.value as Int
        setPadding(margin, margin, margin, margin)
        addView(content)
    }
}
