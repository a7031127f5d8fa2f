package top.fumiama.talvitix

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import home.HomeViewModel
import navhost.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
        val controller = t2.h_2.q(home)
        assertEquals(R.id.nav_home, controller.h()!!.id)
        assertNull(controller.h()!!.d(R.id.action_search_to_book))
        val model = home.viewModelLazy.value
        assertTrue(model is HomeViewModel)
        assertSame(model, home.viewModelLazy.value)
    }
}
