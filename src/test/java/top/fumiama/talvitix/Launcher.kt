package top.fumiama.talvitix

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// The app's start (see README): the home screen with the stand-ins (a dialog on top is the
// screen); -Dtap=a,b,... taps the views showing those texts in turn (BACK presses back, LONG:text
// long-presses; -Dtype=text types into the search box first). Each screen's texts and images (and
// the last new toast) are printed and the last one is saved as target/screen.png. An activity of
// another app is printed; a document to create is answered with a file under target/.

class Launcher : AppTest() {
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ImageView -> listOf("image: " + (view.drawable?.let { "${it.javaClass.simpleName} ${it.intrinsicWidth}x${it.intrinsicHeight}" } ?: "none"))
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private var current: ComponentActivity? = null
    private fun shownDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
    private var toasts = 0

    // Lets the screen load; an activity that was started meanwhile becomes the screen.
    @Suppress("UNCHECKED_CAST")
    private fun settle(): View {
        repeat(25) { idle(); Thread.sleep(40) }
        var created: File? = null
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let {
            when {
                it.action == Intent.ACTION_CREATE_DOCUMENT -> {
                    created = File("target", it.getStringExtra(Intent.EXTRA_TITLE)!!).absoluteFile
                    shadowOf(current ?: activity).receiveResult(it, Activity.RESULT_OK, Intent().setData(Uri.fromFile(created)))
                }
                it.component == null -> println("started: action=${it.action}, type=${it.type}, data=${it.data}")
                else -> current = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<ComponentActivity>, it).setup().get()
            }
        }
        repeat(25) { idle(); Thread.sleep(40) }
        created?.let { println("wrote ${it.path} (${it.length()} bytes)") }
        if (current?.isFinishing == true) current = null
        if (ShadowToast.shownToastCount() > toasts) println("toast: " + ShadowToast.getTextOfLatestToast())
        toasts = ShadowToast.shownToastCount()
        return shownDialog()?.window?.decorView ?: (current ?: activity).window.decorView
    }

    @Test
    fun start() {
        System.getProperty("type")?.let { (activity.findViewById<EditText>(R.id.search_text)).setText(it) }
        var root = settle()
        println("screen: " + texts(root))
        for (text in System.getProperty("tap", "").split(',').filter { it.isNotEmpty() }) {
            val target = text.removePrefix("LONG:")
            if (text == "BACK") {
                shownDialog()?.onBackPressed() ?: (current ?: activity).onBackPressedDispatcher.onBackPressed()
            } else {
                val view = find(root, target) ?: error("nothing shows \"$target\"")
                val chain = generateSequence(view) { it.parent as? View }
                if (text != target) chain.first { it.isLongClickable }.performLongClick()
                else (chain.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
            }
            root = settle()
            println("tapped \"$text\"; screen: " + texts(root))
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screen.png")
    }
}
