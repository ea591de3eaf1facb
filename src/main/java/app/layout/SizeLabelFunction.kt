/*
 * Handles two callbacks, chosen by caseIndex. Case 0 copies a view's measured width into an
 * ActionHost's maxWidth. Any other case turns an index into a one-letter label taken from a
 * LyricBaseAdapter item.
 */
package app.layout

import android.view.View
import app.model.TaggedValue
import app.ui.list.LyricBaseAdapter
import app.widget.ActionHost
import java.util.Locale

class SizeLabelFunction(val caseIndex: Int, val state: Any?, val useHashForZero: Boolean) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val view = value as View
                val actionHost = state as ActionHost
                val widthPx = view.getMeasuredWidth()
                var isSameSize = false
                if (widthPx == null) {
                    throw IllegalArgumentException("maxWidth".plus(": You must specify a resource ID or literal value"))
                }
                // refresh only when the previous max width was zero
                val prevWidthPx: Int? = actionHost.maxWidth
                // For example, a host whose maxWidth is 0 and a 320 px view: maxWidth becomes 320
                // and the host refreshes. A null or nonzero previous value gets no refresh.
                if (prevWidthPx != null && prevWidthPx == 0) {
                    isSameSize = true
                }
                actionHost.maxWidth = widthPx
                if (isSameSize) {
                    actionHost.refresh()
                }
                return Unit
            }
            else -> {
                // The value must be a Number. Its Int value serves both as the item position and
                // as the zero test.
                val size = (value as Number).toInt()
                val label = (state as LyricBaseAdapter).itemAt(size)
                // Index 0 gives "#" when useHashForZero is set. Otherwise the item's text is
                // trimmed and its first character uppercased in Locale.US, so " apple" becomes "A"
                // and empty text gives "".
                val result = if (useHashForZero && size == 0) {
                    "#"
                } else {
                    label.toString().trim().take(1).uppercase(Locale.US)
                }
                return TaggedValue(result)
            }
        }
    }
}
