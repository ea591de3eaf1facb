/*
 * Supplies a new AtomicReference holding null on each call, so no two callers share one reference.
 */
package app.ads3

import java.util.concurrent.atomic.AtomicReference

object EmptyReferenceFactory : () -> AtomicReference<Any?> {

    override fun invoke(): AtomicReference<Any?> {
        return AtomicReference()
    }
}
