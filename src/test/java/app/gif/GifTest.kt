/*
 * Checks the GIF path of image loading against the three-frame file anim.gif. A StreamGifDecoder
 * wraps a BufferGifDecoder and takes raw bytes. The resulting AnimatedGifDrawable is inspected
 * through its state's frameLoader. The tests read frame delays from the parsed header, play the
 * animation on an ImageView until the loop limit stops it, and give the loader a frame while the
 * drawable is stopped.
 */
package app.gif

import load.Options
import android.widget.ImageView
import com.bumptech.glide.load.ImageHeaderParser
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import top.fumiama.talvitix.AppTest

class GifTest : AppTest() {
    private val gif = File("stubs/data/pages/gif/anim.gif").readBytes()

    /**
     * Each call builds a new decoder, and each use gets its own ByteArrayInputStream, since a
     * stream is used up once it has been read.
     */
    private fun decoder() = StreamGifDecoder(listOf(ImageHeaderParser.DEFAULT), BufferGifDecoder(activity), X0.g_2())

    @Test
    fun gifIsDecodedWithItsFramesAndDeclinedWithAnimationOff() {
        val options = Options()
        assertTrue(decoder().a(ByteArrayInputStream(gif), options))
        assertFalse(decoder().a(ByteArrayInputStream(File("stubs/data/covers/beta.png").readBytes()), options))
        val drawable = decoder().b(ByteArrayInputStream(gif), 1, 1, options).get() as AnimatedGifDrawable
        val header = (drawable.state.frameLoader.frameSource as T0.e_2).l
        assertEquals(3, header.c)
        assertEquals(listOf(100, 200, 300), header.e.map { it.i })
        // The same Options object now carries GifOptions.disableAnimation, so the same GIF bytes
        // are expected to give false.
        options.values[GifOptions.disableAnimation] = true
        assertFalse(decoder().a(ByteArrayInputStream(gif), options))
    }

    @Test
    fun playingAdvancesWrapsAndStopsAtTheLoopLimit() {
        val drawable = decoder().b(ByteArrayInputStream(gif), 1, 1, Options()).get() as AnimatedGifDrawable
        val loader = drawable.state.frameLoader
        ImageView(activity).setImageDrawable(drawable)
        drawable.maxLoopCount = 2
        val shown = mutableListOf<Int>()
        drawable.start()
        waitFor {
            // An index is recorded only when it differs from the last one, so many polls per frame
            // still give 0, 1, 2 per loop. Two loops give six entries.
            loader.currentFrame?.frameIndex?.let { if (shown.lastOrNull() != it) shown.add(it) }
            !drawable.isRunning
        }
        assertEquals(listOf(0, 1, 2, 0, 1, 2), shown)
        assertEquals(2, drawable.loopCount)
    }

    @Test
    fun aFrameArrivingWhileStoppedIsParkedAndShownFirst() {
        val drawable = decoder().b(ByteArrayInputStream(gif), 1, 1, Options()).get() as AnimatedGifDrawable
        val loader = drawable.state.frameLoader
        ImageView(activity).setImageDrawable(drawable)
        // This frame claims index 2 and reuses firstFrame's bitmap. Since the drawable was never
        // started, the loader parks it as pendingFrame, and start moves it to currentFrame.
        val frame = FrameTarget(loader.handler, 2, 0).apply { frameBitmap = loader.firstFrame }
        loader.onFrameLoaded(frame)
        assertSame(frame, loader.pendingFrame)
        drawable.start()
        assertNull(loader.pendingFrame)
        assertSame(frame, loader.currentFrame)
        drawable.stop()
    }
}
