package app.fragmentview

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

// Inflates a new row once every `period` calls; otherwise reports the last issued index.
internal suspend fun inflateThrottleTask(req: CacheReference, callback: suspend (Int) -> Unit) {
   if (req.cancelled) return
   // With period 3, calls values 0, 3 and 6 inflate a row; the rest repeat the last index.
   val slot = req.calls++ % req.period
   if (slot == 0) {
      val idx = req.issued++
      withContext(Dispatchers.IO) {
         inflateLayoutTask(idx, callback, req)
      }
   } else {
      callback(req.issued - 1)
   }
}
