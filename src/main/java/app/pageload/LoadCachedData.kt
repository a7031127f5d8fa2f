/*
 * Fills the owner's data from a cache file when caching is on, falling back to network fetches;
 * applyData returning true ends either path, and accepted network text is written to the cache.
 */
package app.pageload

import api.ApiHolder
import com.google.gson.Gson
import kotlinx.coroutines.delay

suspend fun loadCachedData(owner: PageLoader) {
    // Обновление с кэшированием
    if (owner.useCache) {
        val cache = owner.cacheFile
        if (cache != null && cache.exists()) {
            // handled is applyData's result; a read or parse exception yields false, so the
            // network fetch follows.
            val handled = cache.inputStream().use { stream ->
                try {
                    val raw = stream.readBytes().decodeToString()
                    owner.rawData = raw
                    val response = Gson().fromJson(raw, owner.jsonClass)
                    owner.applyData(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            if (handled) return
        }
    }

    var attempts = 0
    // The test runs before attempts is incremented, so up to four fetches run (attempts 0 to 3),
    // each failure or rejected result followed by a 2000 ms delay.
    while (attempts <= 3) {
        attempts++
        try {
            val url = owner.urlProvider.get() as String
            val raw = ApiHolder.api.getText(url, null)
            owner.rawData = raw

            // Stops without parsing once the owner is finished; rawData is already set.
            if (owner.finished) return

            val response = Gson().fromJson(raw, owner.jsonClass)
            if (owner.applyData(response)) {
                if (owner.useCache) {
                    owner.cacheFile?.writeText(raw)
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        delay(2000)
    }
}
