// Stand-in for AndroidX's OnApplyWindowInsetsListener.
package N

import android.view.View

interface y_2 {
    fun n(v: View, insets: J0_2): J0_2
}
