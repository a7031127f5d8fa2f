package app.book

import B2.D_2
import kotlinx.coroutines.withContext

suspend fun refreshTask(owner: ChapterFetcher, index: Int) {
    // Runs fetchTask on D_2.b and suspends the caller until it finishes.
    withContext(D_2.b) { fetchTask(owner, index) }
}
