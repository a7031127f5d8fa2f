/*
 * Inflates one list row into the fragment's item list, sizes it from the cache reference, posts it
 * to the container, and runs AnimateViewCoroutine on the IO dispatcher before reporting the index.
 */
package app.fragmentview

import android.widget.LinearLayout
import kotlinx.coroutines.withContext
import top.fumiama.talvitix.R
import kotlinx.coroutines.Dispatchers

internal suspend fun inflateLayoutTask(index: Int, callback: suspend (Int) -> Unit, req: CacheReference) {
   // Returns silently if the fragment was collected or its item list is missing.
   val frag = req.fragmentRef.get() ?: return
   val container = frag.view?.findViewById<LinearLayout?>(R.id.itemlist) ?: return
   val row = frag.layoutInflater.inflate(R.layout.listmessages, container, false)

   if (!req.cancelled) {
      row.layoutParams.height = req.height + 16
      container.post(LayoutPostRunnable(container, row, 0x1))
      withContext(Dispatchers.IO) {
         AnimateViewCoroutine(index, row, req)
      }
      // The callback runs only after AnimateViewCoroutine returns, and never when the request was
      // cancelled.
      callback(index)
   }
}
