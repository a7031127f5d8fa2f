/*
 * Runs one of several zero-argument producer bodies, chosen by the integer code i, so that a
 * single class can stand in for many different lambdas. invoke switches on i and casts j to
 * whatever type that branch needs; codes 8 and 9 go through a(), and any code not listed treats j
 * as a CountedTask. Code 2 is the longest path: for a NavHostFragment it builds a controller,
 * moves the lifecycle observer, attaches the view model, adds navigators, restores and registers
 * saved state, and then sets a graph. If j has the wrong type for its code, the cast throws
 * ClassCastException.
 */
package androidx.lifecycle

import android.os.Bundle
import androidx.activity.f_2
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import api.ApiHolder
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import navhost.BackStackEntryState
import navhost.ControllerViewModel
import navhost.GraphInflater
import navhost.HostNavigationController
import navhost.NavigationController
import navigators.DialogScreenNavigator
import navigators.FragmentScreenNavigator
import state.ValueHolder
import tasks.CountedTask
import top.fumiama.talvitix.ui.home.HomeFragment

// [i] selects which producer body runs; [j] is the value it works on.
class SwitchProducer(@JvmField val i: Int, @JvmField val j: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Code 8 fills a fragment string resource with ApiHolder.api.value(); any other code returns j
     * cast to String, so code 9 needs j to be a String.
     */
    fun a(): String {
        val i = this.i
        val j = this.j
        return when (i) {
            8 -> {
                // The fragment is only weakly held, so it must still be reachable and return a
                // string; otherwise string is null and the !! below throws.
                val fragment: Fragment? = (j as WeakReference<*>).get() as HomeFragment?
                val string = fragment?.getString(2132017297)
                String.format(string!!, ApiHolder.api.value())
            }
            else -> j as String
        }
    }

    /**
     * Each call runs its branch again with no caching here, so callers that need one instance must
     * hold on to the result, as LazyViewModel does with its cached field.
     */
    override fun invoke(): Any? {
        val j = this.j
        return when (i) {
            0 -> {
                val owner = j as ViewModelStoreOwner
                val factory = SavedStateHandlesFactory(0)
                // The key is fixed, so repeated calls with the same owner return the same holder
                // from that owner's store.
                ViewModelProvider(owner, factory).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesHolder::class.java)
            }
            1 -> {
                val controller = j as NavigationController
                GraphInflater(controller.context, controller.navigators)
            }
            2 -> {
                val fragment = j as NavHostFragment
                val context = checkNotNull(fragment.context) {
                    "NavController cannot be created before the fragment is attached"
                }
                // Each call of this branch makes a new controller.
                val controller: NavigationController = HostNavigationController(context)
                // Moves the observer off any previous owner before adding it to the fragment, so
                // only one lifecycle drives it; previousOwner can be null, hence the safe calls.
                if (fragment != controller.lifecycleOwner) {
                    val previousOwner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    previousOwner?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = fragment.viewModelStore
                val factory = ControllerViewModel.FACTORY
                // The view model can be replaced only while the back queue is empty; otherwise
                // check throws IllegalStateException.
                if (controller.viewModel != ViewModelProvider(viewModelStore, factory).get(ControllerViewModel::class.java)) {
                    check(controller.backQueue.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                    controller.viewModel = ViewModelProvider(viewModelStore, factory).get(ControllerViewModel::class.java)
                }
                val dialogNavigator = DialogScreenNavigator(fragment.requireContext(), fragment.childFragmentManager)
                val navigators = controller.navigators
                navigators.addNavigator(dialogNavigator)
                val id = fragment.id
                // Falls back to the default container id when the fragment has none
                val containerId = if (id == 0 || id == -1) 2131362311 else id
                navigators.addNavigator(FragmentScreenNavigator(fragment.requireContext(), fragment.childFragmentManager, containerId))
                val bundle = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (bundle != null) {
                    // The class loader is set before any parcelables are read from the bundle.
                    bundle.classLoader = context.classLoader
                    controller.navigatorStateToRestore = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.backStackStates
                    // Cleared first so that no states from before the restore remain.
                    backStackStates.clear()
                    val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two arrays are paired by position: destIds [5, 9] with backStackIds
                    // ["a", "b"] gives 5→"a" and 9→"b". If backStackIds is shorter, this throws
                    // IndexOutOfBoundsException.
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            controller.backStackMap[destId] = backStackIds[index]
                            index++
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            // Each state id has its own array under a key with that id as suffix;
                            // ids with no array are skipped.
                            val parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$stateId")
                            if (parcelableArray != null) {
                                val states = ArrayDeque<BackStackEntryState>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    states.add(parcelable as BackStackEntryState)
                                }
                                backStackStates[stateId] = states
                            }
                        }
                    }
                    controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                fragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:navControllerState", f_2(3, controller))
                val graphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.j = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:graphId", f_2(4, fragment))
                // A graph id from saved state comes first, then one from the arguments; if both
                // are 0, no graph is set.
                val graphId = fragment.j
                val graphInflater = controller.graphInflater
                if (graphId != 0) {
                    controller.setGraph((graphInflater.value as GraphInflater).inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    // Gives 0 when there are no arguments or when the key is absent.
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs: Bundle? = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        controller.setGraph((graphInflater.value as GraphInflater).inflate(argumentGraphId), startDestinationArgs)
                    }
                }
                controller
            }
            3 -> (j as DialogContentLayout).resources.getDimensionPixelSize(2131165790)
            4 -> j
            5 -> (j as ValueHolder).value
            // The wrapped function runs on every call, and its result must be a
            // ViewModelStoreOwner.
            6 -> (j as () -> Any?).invoke() as ViewModelStoreOwner
            // Reading the lazy value may create the owner on first access.
            7 -> ((j as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
            8 -> a()
            9 -> a()
            else -> {
                val task = j as CountedTask
                // The count goes down only while the task is open; a closed task keeps its count.
                if (!task.isClosed) {
                    task.activeCount.decrementAndGet()
                }
                // This branch yields Unit as its result.
                Unit
            }
        }
    }
}
