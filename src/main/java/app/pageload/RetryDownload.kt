/*
 * Downloads state.url up to three times and passes the text as bytes to the optional processor;
 * returns true on success, even with no processor, and false when stopped or out of attempts.
 */
package app.pageload

import api.ApiHolder
import kotlinx.coroutines.delay
import kotlin.random.Random

suspend fun retryDownload(state: ShelfState): Boolean {
    var attempt = 0
    while (true) {
        if (state.stopped || attempt >= 3) return false
        attempt++
        try {
            val raw = ApiHolder.api.getText(state.url, null) as String
            state.processor?.invoke(raw.encodeToByteArray())
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // Случайная пауза перед следующей попыткой
            if (state.retryDelay > 0) delay(Random.nextLong(state.retryDelay) + 200)
        }
    }
}
