// Stand-in for the saved-state providers of AndroidX Navigation: kind 3 saves a controller's state,
// kind 4 a NavHostFragment's graph id.
package androidx.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import navhost.NavigationController

class f_2(@JvmField val kind: Int, @JvmField val target: Any) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (kind) {
        3 -> (target as NavigationController).saveState()
        else -> Bundle().apply {
            val graphId = (target as NavHostFragment).j
            if (graphId != 0) putInt("android-support-nav:fragment:graphId", graphId)
        }
    }
}
