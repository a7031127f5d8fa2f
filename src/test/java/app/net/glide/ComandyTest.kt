/*
 * Exercises the network side of image loading. It covers the native comandy library loaded from a
 * copied .so file, CapsuleRequest fetches with progress and an HTTP error, and Glide showing an
 * http image while ComandyState is enabled. It also checks which models the loaders accept and the
 * form encoding of a query. ComandyState.instance is shared, so both tests that enable it turn it
 * off again at their end.
 */
package app.net.glide

import android.net.Uri
import android.os.Build
import android.widget.ImageView
import app.glide.loader.CachedUrlModelLoader
import app.glide.loader.MediaStoreUriLoader
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import load.Options
import model.GlideUrl
import model.ModelCache
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import settings.ComandyState
import top.fumiama.talvitix.AppTest
import top.fumiama.talvitix.lib.Comandy
import top.fumiama.talvitix.net.ComandyGlideModule

class ComandyTest : AppTest() {
    /**
     * Builds a URL on AppTest's server. That server starts on port 0, so its real port is read
     * here rather than fixed.
     */
    private fun page(path: String) = "http://127.0.0.1:${server.address.port}$path"

    @Test
    fun capsuleGetThroughTheLibraryWithProgressAndErrors() = runBlocking {
        // Maps the Android ABI name to the suffix in the library file name, for example arm64-v8a
        // to aarch64. An ABI missing from the map yields null, which becomes the text "null" in
        // the file name.
        val abi = mapOf("x86_64" to "x86_64", "x86" to "i686", "armeabi-v7a" to "armv7a", "arm64-v8a" to "aarch64")[Build.SUPPORTED_ABIS[0]]
        val dir = File(activity.cacheDir, "lib").apply { mkdirs() }
        // Makes the app's native library directory the folder that receives the copied .so file.
        activity.applicationInfo.nativeLibraryDir = dir.path
        File("target/native/libcomandy.so").copyTo(File(dir, "lib1-comandy-$abi.so"), true)
        val methods = Comandy.loadLibrary()!!
        // A second loadLibrary call must return the identical object.
        assertSame(methods, Comandy.loadLibrary())
        val seen = mutableListOf<Int>()
        val bytes = CapsuleRequest.instance.fetchBlocking(page("/pages/a1/1.png")) { seen.add(it) }
        assertArrayEquals(File("stubs/data/pages/a1/1.png").readBytes(), bytes)
        // The last progress value reported is 100 once the whole file has arrived.
        assertEquals(100, seen.last())
        val error = runCatching {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, CapsuleRequestCoroutine(CapsuleRequest.instance, page("/none"), null, methods, null) as suspend CoroutineScope.() -> Any?)
        }.exceptionOrNull()
        // The failure message is HTTP plus the status code, followed by the response body.
        assertEquals("HTTP404 {\"code\":404,\"message\":\"not found\"}", error!!.message)
        // With Comandy on, an http image still loads (over plain HTTP).
        ComandyState.instance.enabled = true
        val view = ImageView(activity).also { activity.findViewById<android.view.ViewGroup>(android.R.id.content).addView(it) }
        Glide.b(activity).b(activity).load(page("/covers/beta.png")).E(view)
        // Passes once the view holds a drawable; otherwise waitFor fails after 15 seconds.
        waitFor { view.drawable != null }
        ComandyState.instance.enabled = false
    }

    @Test
    fun loadersTakeTheirModels() {
        val module = ComandyGlideModule()
        val urls = ComandyModelLoader(module, 0)
        val strings = ComandyModelLoader(module, 1)
        // With Comandy off, even an https GlideUrl is declined. With it on, the cases below accept
        // https only and decline the host 127.0.0.1.
        assertFalse(urls.handles(GlideUrl("https://img.example/a.png")))
        ComandyState.instance.enabled = true
        assertTrue(urls.handles(GlideUrl("https://img.example/a.png")))
        assertFalse(urls.handles(GlideUrl("http://img.example/a.png")))
        assertFalse(urls.handles(GlideUrl("https://127.0.0.1/a.png")))
        assertTrue(strings.handles("https://img.example/a.png"))
        assertFalse(strings.handles("https://127.0.0.1/a.png"))
        ComandyState.instance.enabled = false
        val cached = CachedUrlModelLoader(ModelCache(10))
        val first = cached.buildLoadData(GlideUrl(page("/a")), 1, 1, Options())
        // The HttpUrlFetcher is built with a 2500 ms timeout. A second build for an equal URL
        // returns the very same key instance.
        assertEquals(2500, (first.fetcher as com.bumptech.glide.load.data.HttpUrlFetcher).timeout)
        assertSame(first.key, cached.buildLoadData(GlideUrl(page("/a")), 1, 1, Options()).key)
        val media = MediaStoreUriLoader(activity, urls, urls, ByteArray::class.java)
        assertTrue(media.handles(Uri.parse("content://media/external/images/1")))
        assertFalse(media.handles(Uri.parse("content://other/1")))
        assertNotNull(media.buildLoadData(Uri.parse("content://media/external/images/1"), 1, 1, Options()).fetcher)
    }

    @Test
    fun queryIsFormEncoded() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        assertEquals("a+b", withContext(Dispatchers.IO, UrlEncodeCoroutine("a b", null) as suspend CoroutineScope.() -> Any?))
    }
}
