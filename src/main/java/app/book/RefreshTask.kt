package app.book

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun refreshTask(owner: ChapterFetcher, index: Int) {
    // Runs fetchTask on Dispatchers.IO and suspends the caller until it finishes.
    withContext(Dispatchers.IO) { fetchTask(owner, index) }
}
