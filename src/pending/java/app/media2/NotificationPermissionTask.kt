/*
 * Requests notification permission, passing true, only when the notifications object reports it
 * can request it.
 */
package app.media2

class NotificationPermissionTask {
    suspend fun run() {
            if (ri.a_2.a.value.notifications.canRequestPermission) {
                ri.a_2.a.value.notifications.requestPermission(true)
            }
        }
}
