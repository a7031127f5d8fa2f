// Stand-in for AndroidX Navigation's NavHostFragment: hosts the screens of a graph in its child
// fragment manager and hands the system back to its controller; the controller is made by
// SwitchProducer case 2, the graph id is kept in j.
package androidx.navigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.SwitchProducer
import app.async.MultiTaskRunnable
import strictmode.FragmentViolation
import navhost.NavigationController

class NavHostFragment : Fragment() {
    @JvmField var j = 0
    val navController: Lazy<Any?> = lazy(SwitchProducer(2, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(this, (navController.value as NavigationController).backCallback)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = if (this@NavHostFragment.id == 0 || this@NavHostFragment.id == -1) 2131362311 else this@NavHostFragment.id }

    companion object {
        @JvmStatic
        fun create(graphId: Int) = NavHostFragment().apply {
            arguments = Bundle().apply { putInt("android-support-nav:fragment:graphId", graphId) }
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavigationController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) return current.navController.value as NavigationController
                current = current.parentFragment
            }
            MultiTaskRunnable(fragment, 4, FragmentViolation("Fragment $fragment does not have a NavController set")).run()
            throw IllegalStateException()
        }
    }
}
