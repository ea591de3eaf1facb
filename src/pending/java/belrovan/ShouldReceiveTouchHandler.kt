/*
 * Stateless single-argument callback returning true whatever recognizer it is given.
 */
package belrovan

object ShouldReceiveTouchHandler : Function1<UIGestureRecognizer, Boolean> {
    override fun invoke(it: UIGestureRecognizer): Boolean = true
}
