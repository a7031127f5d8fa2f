package app.book

import api.ApiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The raw information of the comic at path.
suspend fun fetchBookInfo(path: String?): String = withContext(Dispatchers.IO) {
    ApiHolder.api.getText("${ApiHolder.apiUrl}/api/v3/comic/$path/info", null)
}
