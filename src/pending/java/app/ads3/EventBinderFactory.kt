/*
 * Creates a new EventBinder for each LaunchTracker and EventTarget pair it is given.
 */
package app.ads3

object EventBinderFactory : (LaunchTracker, EventTarget) -> Any {
    override fun invoke(cb: LaunchTracker, et: EventTarget): Any =
        EventBinder(cb, et)
}
