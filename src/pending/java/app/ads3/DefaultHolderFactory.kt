/*
 * Returns a fresh DefaultHolder every time it is invoked.
 */
package app.ads3

object DefaultHolderFactory : () -> DefaultHolder {
    override fun invoke(): DefaultHolder = DefaultHolder()
}
