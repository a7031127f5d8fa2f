package app.fragmentview

import android.view.View

// Fades a new row in on the main thread, unless its list was cancelled meanwhile.
class AnimateViewCoroutine(@JvmField val index: Int, row: View, req: CacheReference) {
    init {
        row.post {
            if (!req.cancelled) {
                row.alpha = 0f
                row.animate().alpha(1f).setDuration(200)
            }
        }
    }
}
