// Stand-in for AndroidX's WindowInsetsCompat: a is its implementation, f(type mask) the insets of
// those types, a() the bottom system window inset.
package N

import I1.C_2
import android.view.WindowInsets

class J0_2(@JvmField val insets: WindowInsets) {
    val a: J0_2 get() = this

    fun f(typeMask: Int): C_2 = insets.getInsets(typeMask).let { C_2(it.left, it.top, it.right, it.bottom) }

    fun a(): Int = insets.getInsets(WindowInsets.Type.systemBars()).bottom
}
