package app.fragmentview

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * The rows of a page list being made: the fragment that shows them, their height, and how many
 * calls make one row (period); once cancelled nothing more is made or attached.
 */
class CacheReference(@JvmField val fragmentRef: WeakReference<Fragment>, @JvmField val height: Int, @JvmField val period: Int) {
    @Volatile @JvmField var cancelled = false
    @JvmField var calls = 0
    @JvmField var issued = 0
}
