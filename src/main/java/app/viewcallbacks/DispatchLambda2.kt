package app.viewcallbacks

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog as AppDialog
import com.code.domain.app.model.Promotion
import kotlin.jvm.internal.Lambda
import promotion.PromotionDialogManager

/**
 * One function object shared by several callbacks; [caseId] selects the behaviour and
 * decides how the three captured values are interpreted. Built part of a merged class: case 3
 * here, the other cases stay in src/pending/java.
 */
class DispatchLambda2(
        val caseId: Int,
        val capturedValue1: Any?,
        val capturedValue2: Any?,
        val capturedValue3: Any?
): Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Case 3 is the promotion dialog's main button: p1 is the dialog.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            3 -> {
                p1 as AppDialog
                val manager = capturedValue1 as PromotionDialogManager
                // The interaction flag is saved before any link is opened, so it is recorded even
                // when the promotion has no link.
                manager.preferences.edit().putBoolean("LAST_PROMOTION_INTERACT_PREF_KEY", true).apply()
                (capturedValue2 as Promotion).link?.also {
                    PromotionDialogManager.openUrl(manager, capturedValue3 as Context, it)
                }
            }
        }
        return Unit
    }
}
