/*
 * Every call returns the ConfigHolder object reference and creates nothing new.
 */
package app.ads3

object DefaultValueSupplier : () -> Any? {
    override fun invoke(): Any? {
        return ConfigHolder
    }
}
