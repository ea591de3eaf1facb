/*
 * Stateless callback returning true for every gesture recognizer it receives.
 */
package belrovan

object ShouldBeginHandler : Function1<UIGestureRecognizer, Boolean> {
    override fun invoke(it: UIGestureRecognizer): Boolean = true
}
