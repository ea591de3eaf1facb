/*
 * Returns a new EmptyComponent on every call, with no inputs.
 */
package app.ads3

/**
 * Factory for EmptyComponent.
 */
object EmptyFactory : Function0<Any?> {
    override fun invoke(): Any? {
        return EmptyComponent()
    }
}
