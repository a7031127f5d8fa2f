/*
 * Base for the app-level tests. Subclasses use activity, screen for the fragment currently on top,
 * idle to run queued main-looper work, and waitFor for results that reach the looper from other
 * threads. After each test, both servers are shut down.
 */
package top.fumiama.talvitix

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.ServerSocket
import standin.ApiServer
import standin.UpdateServer

// Starts the API and update stand-ins, points the app's settings at them and starts the app.
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: HttpServer
    lateinit var updates: ServerSocket
    lateinit var app: ActivityController<MainActivity>
    val activity: MainActivity get() = app.get()

    @Before
    fun startApp() {
        // Port 0 lets the system choose a free port; the chosen ports are read back from
        // server.address and updates.localPort.
        server = ApiServer.start(File("stubs/data"), 0)
        updates = UpdateServer.start(File("stubs/update"), 0)
        // Written with commit before buildActivity, so the values are stored when the activity is
        // set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
            .putString("apiUrl", "http://127.0.0.1:${server.address.port}").putString("updateHost", "127.0.0.1")
            .putInt("updatePort", updates.localPort).commit()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stopApp() {
        server.stop(0)
        updates.close()
    }

    fun screen(): Fragment {
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The nav host's primary navigation fragment is the current screen. Idling first lets
        // pending fragment transactions finish.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Runs the main looper until the condition holds (work on other threads posts back to it).
    fun waitFor(condition: () -> Boolean) {
        // The limit is 15000 ms. Each round runs 20 ms of looper time, checks the condition, then
        // sleeps 20 ms of real time.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
