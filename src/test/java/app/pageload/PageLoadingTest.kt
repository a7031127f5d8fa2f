/*
 * Tests PageLoader without the app, using ApiServer on a free port with ApiHolder.apiUrl pointed
 * at it. Each loader's URL supplier counts its calls in asked, so the tests can see how many
 * fetches were tried. Its callback appends every result to shown, which shownNow reads after
 * running queued main-looper work. The cases cover writing and reading a cache file, a broken
 * cache, the finished flag, and retries on a failing URL.
 */
package app.pageload

import android.os.Looper
import api.ApiHolder
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Supplier
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ApiServer
import top.fumiama.talvitix.json.ComicListStructure
import top.fumiama.talvitix.json.ReturnBase

@RunWith(RobolectricTestRunner::class)
class PageLoadingTest {
    private lateinit var server: HttpServer
    private val shown = mutableListOf<ReturnBase?>()
    private val asked = AtomicInteger()

    @Before
    fun start() {
        server = ApiServer.start(File("stubs/data"), 0)
        ApiHolder.apiUrl = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() = server.stop(0)

    private fun loader(path: String, cache: File? = null) =
        PageLoader(ComicListStructure::class.java, Supplier { asked.incrementAndGet(); ApiHolder.apiUrl + path }, cache) { shown.add(it) }

    /**
     * Idles the main looper first so callbacks queued there have landed in shown.
     */
    private fun shownNow(): List<ReturnBase?> = shown.also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun fetchesOnceCachesAndShows() = runBlocking {
        // Creating a temp file and then deleting it leaves a free path with no file, so the first
        // load finds no cache.
        val cache = File.createTempFile("home", ".json").apply { delete() }
        val loader = loader("/api/v3/home", cache)
        checkAndFetch(loader)
        assertEquals(1, asked.get())
        assertEquals(3, (shownNow().single() as ComicListStructure).results.list.size)
        assertEquals(loader.rawData, cache.readText())
        // A second loader takes the cache and asks nothing; with a status, pages load at once.
        val again = loader("/none", cache)
        loadCachedData(again)
        assertEquals(200, again.fetchStatus()!!.code)
        checkAndFetch(again)
        assertEquals(1, asked.get())
        assertEquals(2, shownNow().size)
    }

    @Test
    fun brokenCacheIsFetchedAgain() = runBlocking {
        val cache = File.createTempFile("home", ".json").apply { writeText("{not json") }
        val loader = loader("/api/v3/home", cache)
        // Text that cannot be parsed causes one fetch, after which the cache file holds the new
        // raw data.
        loadCachedData(loader)
        assertEquals(1, asked.get())
        assertEquals(200, loader.fetchStatus()!!.code)
        assertEquals(loader.rawData, cache.readText())
    }

    @Test
    fun finishedStopsBeforeParsing() = runBlocking {
        // With finished set, the raw data is still fetched, but fetchStatus stays null.
        val loader = loader("/api/v3/home").apply { finished = true }
        loadCachedData(loader)
        assertEquals(1, asked.get())
        assertEquals(true, loader.rawData!!.contains("alpha"))
        assertNull(loader.fetchStatus())
    }

    @Test
    fun failingUrlIsTriedFourTimesThenSynced() = runBlocking {
        val loader = loader("/api/v3/nothing")
        fetchAndNotify(loader)
        // Four attempts at the missing path, then a single null is delivered to the callback.
        assertEquals(4, asked.get())
        assertEquals(listOf(null), shownNow())
    }
}
