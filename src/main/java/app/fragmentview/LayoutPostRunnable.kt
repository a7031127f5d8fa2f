package app.fragmentview

import android.view.View
import android.view.ViewGroup

// Attaches a made row to its container: flag 0x1 appends it, else it goes first.
class LayoutPostRunnable(private val container: ViewGroup, private val row: View, private val flags: Int) : Runnable {
    override fun run() {
        if (flags and 0x1 != 0) container.addView(row) else container.addView(row, 0)
    }
}
