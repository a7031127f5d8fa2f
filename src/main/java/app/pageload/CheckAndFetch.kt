/*
 * When the owner reports no fetch status, fetches data on the IO dispatcher; otherwise loads pages
 * directly.
 */
package app.pageload

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun checkAndFetch(owner: PageLoader) {
    val status = owner.fetchStatus()

    if (status == null) {
        withContext(Dispatchers.IO) { fetchAndNotify(owner) }
    } else {
        owner.loadPages()
    }
}
