package top.fumiama.talvitix

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The app's start (see README): the home screen with the stand-ins (a dialog on top is the screen); -Dtap=a,b,... taps the views
// showing those texts in turn (-Dtype=text types into the search box first). Each screen's texts
// are printed and the last one is saved as target/screen.png.

class Launcher : AppTest() {
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private var current: Activity? = null

    // Lets the screen load; an activity that was started meanwhile becomes the screen.
    @Suppress("UNCHECKED_CAST")
    private fun settle(): View {
        repeat(25) { idle(); Thread.sleep(40) }
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let {
            current = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
        }
        repeat(25) { idle(); Thread.sleep(40) }
        return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: (current ?: activity).window.decorView
    }

    @Test
    fun start() {
        System.getProperty("type")?.let { (activity.findViewById<EditText>(R.id.search_text)).setText(it) }
        var root = settle()
        println("screen: " + texts(root))
        for (text in System.getProperty("tap", "").split(',').filter { it.isNotEmpty() }) {
            val view = find(root, text) ?: error("nothing shows \"$text\"")
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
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
