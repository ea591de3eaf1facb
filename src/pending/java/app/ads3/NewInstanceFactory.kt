/*
 * Every call creates a fresh DefaultComponent through its no-argument constructor.
 */
package app.ads3

object NewInstanceFactory : () -> Any? {
    override fun invoke(): Any? = DefaultComponent()
}
