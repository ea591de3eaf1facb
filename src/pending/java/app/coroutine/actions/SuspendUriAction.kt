/*
 * Forwards a possibly null URI to the host's repository handler.
 */
package app.coroutine.actions

import android.net.Uri

suspend fun suspendUri(host: ActionHost, uri: Uri?) {
    val repo = host.repository
    repo.handleUri(uri)
}
