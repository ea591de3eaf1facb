package app.notification.defaults

import jobs.NotificationJob

/**
 * Gives Java callers a static entry point that supplies the default delay.
 */
abstract class NotificationProcessorDefaults {
    companion object {
        // Uses a delay of 0 when the caller leaves it out
        @JvmStatic
        suspend fun processNotification(processor: RestoreProcessor, notification: NotificationJob, delay: Int = 0) =
            processor.processNotification(notification, delay)
    }
}
