// Stand-in for SpringView: a frame around a scrolling view; pulling down while the content is at
// its top calls the listener's onRefresh. i() rechecks whether the content is at its top.
package com.liaoinstan.springview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import springcore.SpringBase

class SpringView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    interface OnFreshListener {
        fun onRefresh()
    }

    private var listener: OnFreshListener? = null
    private var downY = 0f
    @JvmField var atTop = true
    @JvmField var action: SpringBase? = null

    fun setListener(listener: OnFreshListener) {
        this.listener = listener
    }

    fun i() {
        atTop = getChildAt(0)?.canScrollVertically(-1) != true
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) downY = event.y
        return atTop && event.actionMasked == MotionEvent.ACTION_MOVE && event.y - downY > i0
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && atTop && event.y - downY > i0) listener?.onRefresh()
        return true
    }

    companion object {
        // The pull distance in pixels that refreshes.
        @JvmField val i0 = 120
    }
}
