package app.download.worker

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Iterates over a [DownloadHandler]'s checked chapters and launches
 * per-chapter downloads through a bounded-concurrency loop.
 *
 * Each launched chapter job increments an [AtomicInteger] counter on start
 * and decrements it on completion via `invokeOnCompletion`. The outer loop
 * polls every second while the counter has reached the handler's
 * `maxConcurrent`, providing lightweight back-pressure without blocking
 * the coroutine thread.
 *
 * @see DownloadHandler
 * @see refreshUrl
 * @see downloadChapter
 */
@OptIn(InternalCoroutinesApi::class)
internal suspend fun CoroutineScope.downloadCheckedChapters(handler: DownloadHandler) {
    val activeCount = AtomicInteger(0)
    for (button in handler.buttons) {
        if (button.isChecked) {
            // Refresh runs on Main before the URL is read, because the refresh may set it. A
            // chapter whose URL is still null afterwards is skipped.
            withContext(Dispatchers.Main) { refreshUrl(button) }
            val url = button.url ?: continue
            // Only this loop checks and increments the counter, so a freed slot cannot be claimed
            // twice. Completions only lower it.
            while (activeCount.get() >= handler.maxConcurrent) {
                delay(1000L)
            }
            // Increment before launching, so the next iteration already counts this job.
            activeCount.incrementAndGet()
            launch { downloadChapter(handler, url, button) }
                .invokeOnCompletion(onCancelling = false, invokeImmediately = true) {
                    // Runs on every completion, including failure and cancellation, so slots are
                    // always released.
                    activeCount.decrementAndGet()
                }
        }
    }
}
