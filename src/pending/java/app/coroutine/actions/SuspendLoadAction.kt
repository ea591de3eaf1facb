/*
 * Returns whatever the host's repository load produces, possibly null.
 */
package app.coroutine.actions

suspend fun suspendLoad(host: ActionHost): Any? {
    return host.repository.load()
}
