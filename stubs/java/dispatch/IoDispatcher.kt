// Stand-in for Dispatchers.IO under the name the code imports.
package dispatch

import kotlinx.coroutines.Dispatchers

val IoDispatcher = Dispatchers.IO
