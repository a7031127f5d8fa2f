// Stand-in for AndroidX Navigation's NavController, NavHostController, NavInflater, the controller's
// view model and the saved back stack entry: the controller inflates the graph, keeps the back stack
// and swaps screens through its navigators. h (current screen), m (navigate), o (up) are the short
// names the app calls.
package navhost

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SwitchProducer
import h0.F_2
import java.util.UUID
import navigators.NavigatorProvider
import org.xmlpull.v1.XmlPullParser

open class NavigationController(@JvmField val context: Context) {
    @JvmField val navigators = NavigatorProvider()
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var hostState = Lifecycle.State.INITIALIZED
    @JvmField val lifecycleObserver = LifecycleEventObserver { _, event -> hostState = event.targetState }
    @JvmField var viewModel: ControllerViewModel? = null
    @JvmField val backQueue = ArrayDeque<BackStackEntryState>()
    @JvmField var navigatorStateToRestore: Bundle? = null
    @JvmField var backStackToRestore: Array<Parcelable>? = null
    @JvmField val backStackStates = mutableMapOf<String, ArrayDeque<BackStackEntryState>>()
    @JvmField val backStackMap = mutableMapOf<Int, String?>()
    @JvmField var deepLinkHandled = false
    @JvmField val graphInflater = lazy(SwitchProducer(1, this))
    @JvmField var graph: F_2? = null

    // The system back goes up while more than the start screen is on the back stack (the host
    // registers it with the activity).
    @JvmField val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            o()
        }
    }

    // A restored back stack is taken as it was (the fragments come back by themselves); else the
    // start screen is shown.
    fun setGraph(graph: F_2, startArgs: Bundle?) {
        this.graph = graph
        val restored = backStackToRestore
        backStackToRestore = null
        if (restored != null) {
            restored.forEach { backQueue.add(it as BackStackEntryState) }
            backCallback.isEnabled = backQueue.size > 1
        } else if (backQueue.isEmpty()) {
            navigate(graph.find(graph.startDestination)!!, startArgs, true)
        }
    }

    fun h(): F_2? = backQueue.lastOrNull()?.let { graph?.find(it.destinationId) }

    // resId is an action of the current screen (or of the graph), or a screen of the graph.
    fun m(resId: Int, args: Bundle?, options: Any?) {
        val graph = graph!!
        val target = (h() ?: graph).d(resId) ?: resId
        val destination = graph.find(target)
            ?: throw IllegalArgumentException("Navigation action/destination $resId cannot be found from the current destination ${h()?.label}")
        navigate(destination, args, false)
    }

    private fun navigate(destination: F_2, args: Bundle?, first: Boolean) {
        val entry = BackStackEntryState(UUID.randomUUID().toString(), destination.id, args)
        navigators[destination.navigatorName]!!.navigate(destination, entry, first)
        backQueue.add(entry)
        backCallback.isEnabled = backQueue.size > 1
    }

    // Goes back to the previous screen; false at the start screen.
    fun o(): Boolean {
        if (backQueue.size < 2) return false
        val entry = backQueue.removeLast()
        backCallback.isEnabled = backQueue.size > 1
        navigators[graph!!.find(entry.destinationId)!!.navigatorName]!!.pop(entry)
        return true
    }

    fun saveState(): Bundle = Bundle().apply {
        if (backQueue.isNotEmpty()) putParcelableArray("android-support-nav:controller:backStack", backQueue.toTypedArray<Parcelable>())
        putBoolean("android-support-nav:controller:deepLinkHandled", deepLinkHandled)
    }
}

class HostNavigationController(context: Context) : NavigationController(context)

class ControllerViewModel : ViewModel() {
    companion object {
        @JvmField val FACTORY = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ControllerViewModel() as T
        }
    }
}

class BackStackEntryState(@JvmField val id: String, @JvmField val destinationId: Int, @JvmField val args: Bundle?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(destinationId)
        parcel.writeBundle(args)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<BackStackEntryState> {
            override fun createFromParcel(parcel: Parcel) =
                BackStackEntryState(parcel.readString()!!, parcel.readInt(), parcel.readBundle(BackStackEntryState::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<BackStackEntryState>(size)
        }
    }
}

// Reads a graph from res/xml: <navigation startDestination> with <fragment>/<dialog> screens
// (android:id, android:name, android:label) and <action android:id destination> inside a screen or
// directly in the graph.
class GraphInflater(val context: Context, val navigators: NavigatorProvider) {
    fun inflate(graphId: Int): F_2 {
        val parser = context.resources.getXml(graphId)
        lateinit var graph: F_2
        var screen: F_2? = null
        fun ref(name: String) = (0 until parser.attributeCount).firstOrNull { parser.getAttributeName(it) == name }
            ?.let { parser.getAttributeResourceValue(it, 0) } ?: 0
        fun text(name: String) = (0 until parser.attributeCount).firstOrNull { parser.getAttributeName(it) == name }
            ?.let { parser.getAttributeValue(it) }
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when {
                parser.name == "navigation" -> graph = F_2(ref("id"), "navigation", null, text("label"))
                    .apply { startDestination = ref("startDestination") }
                parser.name == "action" -> (if (parser.depth > 2) screen!! else graph).actions[ref("id")] = ref("destination")
                else -> screen = F_2(ref("id"), parser.name, text("name"), text("label"))
                    .also { it.parent = graph; graph.children.add(it) }
            }
        }
        return graph
    }
}
