// Stand-in for AndroidX Navigation's navigators: they show and remove the screens of the back stack.
package navigators

import android.content.Context
import android.view.View
import androidx.fragment.app.A0_2
import androidx.fragment.app.j_2
import app.async.MultiTaskRunnable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import h0.F_2
import navhost.BackStackEntryState

abstract class ScreenNavigator(@JvmField val name: String) {
    abstract fun navigate(destination: F_2, entry: BackStackEntryState, first: Boolean)
    abstract fun pop(entry: BackStackEntryState)
}

class NavigatorProvider : LinkedHashMap<String, ScreenNavigator>() {
    fun addNavigator(navigator: ScreenNavigator) {
        put(navigator.name, navigator)
    }
}

// Screens are fragments in the container; each one after the first is a fragment back stack entry.
class FragmentScreenNavigator(val context: Context, val manager: FragmentManager, val containerId: Int) : ScreenNavigator("fragment") {
    override fun navigate(destination: F_2, entry: BackStackEntryState, first: Boolean) {
        val fragment = manager.fragmentFactory.instantiate(context.classLoader, destination.className!!)
        fragment.arguments = entry.args
        val transaction = manager.beginTransaction().setReorderingAllowed(true)
            .replace(containerId, fragment, entry.id).setPrimaryNavigationFragment(fragment)
        if (!first) transaction.addToBackStack(entry.id)
        transaction.commit()
    }

    override fun pop(entry: BackStackEntryState) {
        // The screen that goes is hidden at once (a special effect of the transaction).
        manager.findFragmentByTag(entry.id)?.view?.let { view ->
            val operation = A0_2(view, View.INVISIBLE)
            MultiTaskRunnable(j_2(operation), 2, operation).run()
        }
        manager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

class DialogScreenNavigator(val context: Context, val manager: FragmentManager) : ScreenNavigator("dialog") {
    override fun navigate(destination: F_2, entry: BackStackEntryState, first: Boolean) {
        val dialog = manager.fragmentFactory.instantiate(context.classLoader, destination.className!!) as DialogFragment
        dialog.arguments = entry.args
        dialog.show(manager, entry.id)
    }

    override fun pop(entry: BackStackEntryState) {
        (manager.findFragmentByTag(entry.id) as DialogFragment?)?.dismiss()
    }
}
