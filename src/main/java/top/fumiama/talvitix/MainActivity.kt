/*
 * Starts the app: records itself in both static references, loads the API settings, emoji data and
 * the comandy flag, then builds the navigation host and runs a silent update check on a fresh
 * start.
 */
package top.fumiama.talvitix

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import api.ApiHolder
import androidx.lifecycle.lifecycleScope
import app.async.HostActivity
import app.emoji.EmojiCompat
import app.update.UpdateManager
import settings.ComandyState
import kotlinx.coroutines.launch
import dialogs.DialogHelper
import java.lang.ref.WeakReference

class MainActivity : HostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ChapterLoader falls back to this reference when it is given no activity; a weak
        // reference lets a destroyed activity be collected.
        activityRef = WeakReference(this)
        instanceRef = WeakReference(this)
        ApiHolder.load(this)
        EmojiCompat.init(this, R.raw.emoji_metadata, R.raw.emoji_font)
        ComandyState.instance.enabled = getSharedPreferences("settings", 0).getBoolean("comandy", false)
        setContentView(R.layout.activity_main)
        // The host's fragment and its back stack come back by themselves after a recreation.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_graph)
            supportFragmentManager.beginTransaction().add(R.id.nav_host, host).setPrimaryNavigationFragment(host).commitNow()
            // Passing false keeps the check silent when no newer version exists.
            checkUpdate(false)
        }
    }

    fun getDialogBuilder() = DialogHelper(this)

    fun checkUpdate(force: Boolean) {
        val updates = UpdateManager(this)
        // Launched in lifecycleScope so the check is cancelled along with the activity; the null
        // view makes checkUpdate inflate its own dialog layout.
        lifecycleScope.launch { updates.checkUpdate(this@MainActivity, null, force) }
    }

    companion object {
        @JvmField var activityRef: WeakReference<MainActivity>? = null
        @JvmField var instanceRef: WeakReference<MainActivity>? = null
    }
}
