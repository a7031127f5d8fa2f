package app.pageload

/**
 * One shelf page request: its URL, what receives the raw answer, the retry pause and the flags
 * that stop it (stopped) and that mark the shelf as loading (busy).
 */
class ShelfState(@JvmField val url: String, @JvmField val processor: ((ByteArray) -> Unit)?, @JvmField val retryDelay: Long) {
    @Volatile @JvmField var stopped = false
    @Volatile @JvmField var busy = false
}
