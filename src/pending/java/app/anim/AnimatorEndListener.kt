/*
 * Called with an Animator; it calls the view's onComplete only when progress is non-zero, then
 * always clears the target's animation update listener.
 */
package app.anim

import android.animation.Animator
import kotlin.jvm.internal.Lambda

class AnimatorEndListener(
    val progress: Float,
    val view: AnimatedView
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        p1 as Animator
        if (progress != 0f) view.onComplete()
        view.target.animate().setUpdateListener(null)
        return Unit
    }
}
