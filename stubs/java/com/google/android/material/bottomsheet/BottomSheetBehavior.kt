// Stand-in for Material's BottomSheetBehavior with the fields its insets listener reads: the flags
// saying which insets go into padding (v bottom, w left, x right) and margins (z left, A right,
// B top), the insets kept (C bottom, D top, t gesture), and N(), which recomputes the peek height.
package com.google.android.material.bottomsheet

import android.view.View

class BottomSheetBehavior<V : View>(@JvmField val basePeekHeight: Int) {
    @JvmField var v = false
    @JvmField var w = false
    @JvmField var x = false
    @JvmField var z = false
    @JvmField var A = false
    @JvmField var B = false
    @JvmField var C = 0
    @JvmField var D = 0
    @JvmField var t = 0
    @JvmField var peekHeight = basePeekHeight

    fun N() {
        peekHeight = maxOf(basePeekHeight, t) + C
    }
}
