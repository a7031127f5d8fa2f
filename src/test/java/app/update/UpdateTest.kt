/*
 * Drives the update offer that appears after MainActivity starts, served by UpdateServer from
 * stubs/update. Skipping the v2 offer stores the skipped version. Accepting it downloads
 * update.apk behind a progress dialog and then starts a view intent. The last test reads the quit
 * text through ChannelReader and ReadQuitStringAction over a Connection, covering a missing file,
 * an empty file and a port with no listener.
 */
package app.update

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.ProgressBar
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.UpdateServer
import top.fumiama.talvitix.AppTest
import top.fumiama.talvitix.R
import transport.Connection

class UpdateTest : AppTest() {
    private fun offer(): AlertDialog {
        // The notice dialog is shown before the offer, so this waits for the dialog whose message
        // is v2.
        waitFor { (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.let { shadowOf(it).message.toString() == "v2" } == true }
        return ShadowAlertDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun newerVersionIsOfferedAfterTheNoticeAndSkipIsRemembered() {
        offer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // The first dialog shown is the notice titled 看板.
        assertEquals("看板", shadowOf(ShadowAlertDialog.getShownDialogs()[0] as AlertDialog).title)
        assertEquals("欢迎使用 talvitix！\n本周新增两部漫画。", shadowOf(ShadowAlertDialog.getShownDialogs()[0] as AlertDialog).message.toString())
        // The negative button stores 2 under skipVersion. A later check with true then toasts 无更新,
        // and the notice is still the latest dialog, so no new offer was shown.
        assertEquals(2, activity.getPreferences(0).getInt("skipVersion", 0))
        activity.checkUpdate(true)
        waitFor { ShadowToast.getTextOfLatestToast() == "无更新" }
        assertEquals("看板", shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).title)
    }

    @Test
    fun downloadFillsTheFileReportsProgressAndStartsTheInstaller() {
        offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val progress = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("下载进度", shadowOf(progress).title)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.update_downloaded) }
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val file = File(activity.getExternalFilesDir(""), "update.apk")
        // The saved file must match the served file byte for byte, and the progress bar ends at
        // 100.
        assertArrayEquals(File("stubs/update/apk").readBytes(), file.readBytes())
        assertEquals(100, progress.findViewById<ProgressBar>(R.id.update_progress).progress)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun quitTextAndItsNullCases() = runBlocking {
        val dir = File.createTempFile("update", "").apply { delete(); mkdirs() }
        val server = UpdateServer.start(dir, 0)
        @Suppress("UNCHECKED_CAST")
        suspend fun quit(port: Int) = withContext(Dispatchers.IO,
            ReadQuitStringAction(ChannelReader(Connection("127.0.0.1", port), "talvitix"), null) as suspend CoroutineScope.() -> Any?)
        // With no quit file, the result is the string "null", not a null value.
        assertEquals("null", quit(server.localPort))
        File(dir, "quit").writeText("")
        // An empty quit file also gives "null".
        assertEquals("null", quit(server.localPort))
        File(dir, "quit").writeText("停止服务")
        assertEquals("停止服务", quit(server.localPort))
        server.close()
        // The port of a just-closed ServerSocket has no listener, and the failed connection also
        // gives "null".
        assertEquals("null", quit(java.net.ServerSocket(0).use { it.localPort }))
    }
}
