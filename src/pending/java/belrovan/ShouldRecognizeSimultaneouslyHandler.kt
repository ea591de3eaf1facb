/*
 * Stateless callback returning true for any pair of recognizers, inspecting neither.
 */
package belrovan

object ShouldRecognizeSimultaneouslyHandler : (UIGestureRecognizer, UIGestureRecognizer) -> Boolean {
    override fun invoke(first: UIGestureRecognizer, second: UIGestureRecognizer): Boolean {
        return true
    }
}
