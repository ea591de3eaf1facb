/*
 * Handles clicks for a tool entry according to kind. Kind 1 shows a prompt with an ActionCallback
 * built from the tool, and every other kind opens the tool directly. The clicked view is not used.
 */
package app.media2

import actions.ActionCallback
import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda
import prompts.Prompts

class ViewClickListener(
        private val context: FragmentActivity,
        private val tool: ToolEntry,
        // Selects which of the callbacks sharing this class runs.
        private val kind: Int
) : Lambda<Unit>(
        1
), Function1<View, Unit> {

    private fun onClick(view: View) {
        when (kind) {
            0 -> MediaActions.openTool(context, tool)
            1 -> Prompts.show(context, ActionCallback(tool, 14), 28)
            else -> MediaActions.openTool(context, tool)
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
