package app.pageload

import B2.D_2
import kotlinx.coroutines.withContext

suspend fun checkAndFetch(owner: PageLoader) {
    val status = owner.fetchStatus()

    // Only a null status triggers a full fetch; otherwise pages load.
    if (status == null) {
        withContext(D_2.b) { fetchAndNotify(owner) }
    } else {
        owner.loadPages()
    }
}
