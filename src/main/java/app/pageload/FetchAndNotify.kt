package app.pageload

import B2.D_2
import kotlinx.coroutines.withContext

suspend fun fetchAndNotify(owner: PageLoader) {
    withContext(D_2.b) { loadCachedData(owner) }

    val status = owner.fetchStatus()

    // A null status or any code other than 200 falls through to syncPages.
    if (status != null && status.code == 200) {
        owner.sendEmptyMessage(0)
    } else {
        owner.syncPages()
    }
}
