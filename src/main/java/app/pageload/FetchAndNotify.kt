/*
 * Loads cached or network data on the IO dispatcher, then sends message 0 if the status code is
 * 200, otherwise syncs pages.
 */
package app.pageload

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun fetchAndNotify(owner: PageLoader) {
    withContext(Dispatchers.IO) { loadCachedData(owner) }

    val status = owner.fetchStatus()

    if (status != null && status.code == 200) {
        owner.sendEmptyMessage(0)
    } else {
        owner.syncPages()
    }
}
