/*
 * Stamps the owner's tagsLastModified with the current milliseconds, on the IO dispatcher.
 */
package app.media2

class BackgroundWorkTask(private val owner: AlbumItemData) {
    suspend fun run() {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                owner.tagsLastModified = System.currentTimeMillis()
        }
    }
}
