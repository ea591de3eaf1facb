/*
 * Every call returns the shared EmptyProvider object and never builds a new one.
 */
package app.ads3

object EmptyProviderFactory : () -> Any? {
    override fun invoke(): Any? {
        return EmptyProvider
    }
}
