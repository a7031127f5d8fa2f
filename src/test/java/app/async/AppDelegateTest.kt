/*
 * Checks AppDelegate and its helpers against a live test activity. Night mode reaches registered
 * delegates and invalid modes are ignored. Background tasks run in order and go on after one
 * throws. Bottom sheet insets go into padding, margins and peek height. The popup task either
 * flushes pending features or shows an action mode.
 */
package app.async

import I1.C_2
import N.J0_2
import android.content.res.Configuration
import android.graphics.Insets
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import actionmode.ModeCallback
import actionmode.ModeHandle
import app.sheet.BottomSheetInsetsListener
import app.sheet.SheetInsetsOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import top.fumiama.talvitix.AppTest
import top.fumiama.talvitix.R

class AppDelegateTest : AppTest() {
    private fun night() = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    @Test
    fun nightModeReachesLiveActivitiesOnlyForValidModes() {
        // The activity's delegate is registered while it lives and is gone after app.destroy.
        assertTrue(AppDelegate.activeDelegates.any { it.get() === activity.delegate })
        AppDelegate.setDefaultNightMode(2)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night())
        assertEquals(activity.getColor(R.color.screen_background), (activity.window.decorView.background as ColorDrawable).color)
        // An unrecognised value such as 7 leaves the configuration at night.
        AppDelegate.setDefaultNightMode(7)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night())
        AppDelegate.setDefaultNightMode(1)
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night())
        assertTrue(AppDelegate.isAutoStoreLocalesEnabled(activity))
        app.destroy()
        assertFalse(AppDelegate.activeDelegates.any { it.get() === activity.delegate })
    }

    @Test
    fun backgroundTasksRunInOrderAndGoOnAfterAThrow() {
        val ran = Collections.synchronizedList(mutableListOf<String>())
        val done = CountDownLatch(1)
        // Swallows the throwing task's uncaught exception so it does not fail the run.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        // The sleep makes the first task slow, so 1 coming before 3 shows the tasks run one after
        // another rather than side by side.
        AppDelegate.backgroundExecutor.execute { Thread.sleep(50); ran.add("1") }
        AppDelegate.backgroundExecutor.execute { throw IllegalStateException("2") }
        AppDelegate.backgroundExecutor.execute { ran.add("3"); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("1", "3"), ran)
    }

    @Test
    fun insetsGoIntoPaddingAndMargins() {
        val view = View(activity).apply {
            layoutParams = ViewGroup.MarginLayoutParams(10, 10)
            setPadding(0, 5, 0, 0)
        }
        val behavior = BottomSheetBehavior<View>(20).apply { v = true; w = true; x = true; z = true; B = true }
        val listener = BottomSheetInsetsListener(SheetInsetsOwner(behavior, false), C_2(8, 16, 12, 0))
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(24, 10, 30, 48)).build()
        listener.n(view, J0_2(insets))
        // Left is the inset 24 plus 8, right 30 plus 16 and bottom 48 plus 12; top keeps the
        // view's own 5.
        assertEquals(listOf(32, 5, 46, 60), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        val margins = view.layoutParams as ViewGroup.MarginLayoutParams
        // Margins take the left and top insets, and the right stays 0.
        assertEquals(listOf(24, 10, 0), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin))
        // Peek height 68 is the bottom inset 48 plus the behavior's 20.
        assertEquals(68, behavior.peekHeight)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        view.layoutDirection = View.LAYOUT_DIRECTION_RTL
        view.measure(0, 0)
        listener.n(view, J0_2(insets))
        // In right-to-left layout the 16 adds to the left side: 24 plus 16 gives 40.
        assertEquals(40, view.paddingLeft)
        assertEquals("1, 2, 3", kotlinx.coroutines.runBlocking { listener.del(1, 2, 3) })
    }

    @Test
    fun popupTaskRefreshesPendingFeaturesOrShowsTheActionMode() {
        val delegate = activity.delegate
        // Pending flags with the posted marker set are consumed by task case 0, which clears both.
        delegate.pendingFeatureFlags = 0x1001
        delegate.featureUpdatePosted = true
        PopupWindowTask(delegate, 0).run()
        assertEquals(0, delegate.pendingFeatureFlags)
        assertFalse(delegate.featureUpdatePosted)
        var ended = false
        val mode = delegate.startSupportActionMode(object : ModeCallback {
            override fun onCreateActionMode(mode: ModeHandle) = "选择"
            override fun onDestroyActionMode(mode: ModeHandle) { ended = true }
        })
        idle()
        assertTrue(delegate.actionModePopup.isShowing && delegate.subDecorInstalled)
        // Waits for the fade-in to end before checking full opacity.
        waitFor { delegate.fadeAnimation == null }
        assertEquals(1f, delegate.actionModeView.alpha)
        mode.finish()
        assertFalse(delegate.actionModePopup.isShowing)
        assertTrue(ended)
    }
}
