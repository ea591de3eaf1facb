/*
 * Creates a new ClassTag on every call and returns it as Any.
 */
package app.ads3

object StateProvider : () -> Any {
    override fun invoke(): Any = ClassTag()
}
