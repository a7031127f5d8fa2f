/*
 * Checks MainActivity's navigation. The start destination is nav_home with a HomeFragment whose
 * view model is created once. The back stack survives a recreate, and system back pops
 * destinations until the activity finishes. It also checks that SwitchProducer case 0 keeps one
 * object per ViewModelStoreOwner.
 */
package top.fumiama.talvitix

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.SwitchProducer
import androidx.navigation.fragment.NavHostFragment
import home.HomeViewModel
import navhost.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.fumiama.talvitix.ui.home.HomeFragment

class MainActivityTest : AppTest() {
    @Test
    fun startsOnHomeAndKeepsOneViewModel() {
        val home = screen() as HomeFragment
        assertSame(activity, MainActivity.activityRef!!.get())
        val controller = NavHostFragment.findNavController(home)
        assertEquals(R.id.nav_home, controller.h()!!.id)
        assertNull(controller.h()!!.d(R.id.action_search_to_book))
        // A bare Fragment attached to no host has no controller, and the lookup is expected to
        // throw strictmode.FragmentViolation.
        assertThrows(strictmode.FragmentViolation::class.java) { NavHostFragment.findNavController(androidx.fragment.app.Fragment()) }
        // Reading viewModelLazy again must give the same HomeViewModel instance.
        val model = home.viewModelLazy.value
        assertTrue(model is HomeViewModel)
        assertSame(model, home.viewModelLazy.value)
        // Case 0, the lifecycle library's SavedStateHandlesVM producer: one per owner.
        val owners = List(2) { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
        val handles = SwitchProducer(0, owners[0]).invoke()
        assertSame(handles, SwitchProducer(0, owners[0]).invoke())
        assertNotSame(handles, SwitchProducer(0, owners[1]).invoke())
    }

    @Test
    fun backStackComesBackAfterRecreation() {
        NavHostFragment.findNavController(screen()).m(R.id.action_home_to_search, android.os.Bundle().apply { putString("query", "al"); putString("type", "name") }, null)
        // recreate tears the activity down and rebuilds it. The search destination and its query
        // argument must come back from saved state.
        app.recreate()
        val controller = NavHostFragment.findNavController(screen())
        assertEquals(R.id.nav_search, controller.h()!!.id)
        assertEquals("al", screen().requireArguments().getString("query"))
        assertTrue(controller.o())
        // After that call, home is on top again.
        assertEquals(R.id.nav_home, NavHostFragment.findNavController(screen()).h()!!.id)
    }

    @Test
    fun systemBackGoesUpThroughTheController() {
        NavHostFragment.findNavController(screen()).m(R.id.action_home_to_search, android.os.Bundle().apply { putString("query", "al"); putString("type", "name") }, null)
        NavHostFragment.findNavController(screen()).m(R.id.action_search_to_book, android.os.Bundle().apply { putString("path", "alpha") }, null)
        // Two back presses go from book through search back to home, from which the download
        // screen is then opened.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); idle() }
        NavHostFragment.findNavController(screen()).m(R.id.action_home_to_download, null, null)
        assertTrue(screen() is top.fumiama.talvitix.ui.download.DownloadFragment)
        // Back from download returns to home, and back on home finishes the activity.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); idle() }
        assertTrue(activity.isFinishing)
    }
}
