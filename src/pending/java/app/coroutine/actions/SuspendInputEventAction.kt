/*
 * Forwards a URI and a possibly null input event to the host's repository.
 */
package app.coroutine.actions

import android.net.Uri
import android.view.InputEvent

suspend fun suspendInputEvent(host: ActionHost, uri: Uri, event: InputEvent?) {
    val repo = host.repository
    repo.handleInput(uri, event)
}
