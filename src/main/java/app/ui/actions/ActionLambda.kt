package app.ui.actions

import app.ads.AdManager
import com.quatera.lib.DefaultBannerAdDisplayView
import kotlin.jvm.internal.Lambda

/**
 * One zero-argument callable that multiplexes many small actions; classId picks the branch and
 * fixes what target and argument must be cast to, so a mismatched pair fails with
 * ClassCastException at invoke time. (The ids on classes not in the build yet are in the not-built
 * remainder under src/pending/java.)
 */
class ActionLambda(
    val target: Any?,
    val argument: Any?,
    val classId: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            1 -> {
                invokeAction()
                return Unit
            }
            else -> throw IllegalStateException("ActionLambda id $classId is not in the build")
        }
    }

    fun invokeAction() {
        when (classId) {
            1 -> {
                target as AdManager
                argument as DefaultBannerAdDisplayView
                target.showBanner(
                    argument,
                    argument.useMRec,
                )
                return
            }
        }
    }

}
