/*
 * Returns a new AtomicReference explicitly initialized to null on every call.
 */
package app.ads3

import java.util.concurrent.atomic.AtomicReference

object NullReferenceFactory : () -> AtomicReference<Any?> {

    override fun invoke(): AtomicReference<Any?> =
        AtomicReference(null)
}
