/*
 * Tests the emoji layer. compat() waits for the shared EmojiCompat to finish loading before each
 * use. The tests check that a failed load leaves text as it is and that only listed emoji get
 * spans. They also check how a span sizes and draws, and how FontTable reads its fields.
 */
package app.emoji

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.SpannableString
import fonts.FontData
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import tables.TableView
import top.fumiama.talvitix.AppTest
import top.fumiama.talvitix.R

class EmojiTest : AppTest() {
    private fun compat(): EmojiCompat = EmojiCompat.get().also { c -> waitFor { c.loaded } }

    @Test
    fun loadingBuildsTheProcessorAndAFailureReachesFail() {
        assertNotNull(compat().holder.processor)
        val broken = EmojiCompat(activity)
        broken.load(R.layout.activity_main, R.raw.emoji_font)
        waitFor { broken.failure != null }
        // After the failed load, process returns the text unchanged.
        assertEquals("x🐱", broken.process("x🐱"))
    }

    @Test
    fun onlyListedEmojiGetSpans() {
        val text = compat().process("A🐱B😀❤") as Spanned
        val spans = text.getSpans(0, text.length, EmojiSpan::class.java).map { text.getSpanStart(it) to text.getSpanEnd(it) }
        // Offsets count UTF-16 units: the cat spans 1 to 3, B is at 3, 😀 at 4 to 6 gets no span,
        // and ❤ at 6 to 7 does.
        assertEquals(listOf(1 to 3, 6 to 7), spans.sortedBy { it.first })
    }

    @Test
    fun spanMeasuresAndDrawsByItsMetadata() {
        val text = SpannableString(compat().process("🐱"))
        val span = text.getSpans(0, 2, EmojiSpan::class.java)[0]
        val paint = TextPaint().apply { textSize = 40f; typeface = Typeface.SERIF }
        val metrics = paint.fontMetricsInt
        val fm = android.graphics.Paint.FontMetricsInt()
        val width = span.getSize(paint, text, 0, 2, fm)
        // The span's width is its metadata width of 120 scaled by font height over 100; for
        // example, a height of 50 gives a scale of 0.5 and a width of 60.
        val scale = Math.abs(metrics.descent - metrics.ascent) / 100f
        assertEquals((120 * scale).toInt(), width)
        assertEquals(metrics.ascent, fm.ascent)
        text.setSpan(BackgroundColorSpan(Color.RED), 0, 2, 0)
        span.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)), text, 0, 2, 0f, 0, 30, 40, paint)
        // Drawing over a background span records its color in the span's own paint, while the
        // passed paint keeps its typeface.
        assertEquals(Color.RED, span.cachedPaint.bgColor)
        assertSame(Typeface.SERIF, paint.typeface)
    }

    @Test
    fun fontTableReadsItsFieldsOrZero() {
        val data = compat().holder.fontData
        val table = FontTable(data, 0)
        assertEquals(1, table.getCodepointCount())
        assertEquals(0x1f44d, FontTable(data, 2).getCodepoint(0))
        assertTrue(table.toString().endsWith(", id:1f431, codepoints:1f431 "))
        // A root without the list leaves a new thread's table empty.
        val empty = ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(0, 8).putInt(8, 4).putShort(4, 4)
        var read = listOf<Any>()
        Thread { FontTable(FontData(null, null, TableView(empty)), 0).let { read = listOf(it.getCodepointCount(), it.getCodepoint(0)) } }.apply { start(); join() }
        // Both reads give 0 when the field is missing.
        assertEquals(listOf(0, 0), read)
    }
}
