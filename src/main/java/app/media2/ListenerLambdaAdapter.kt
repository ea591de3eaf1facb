/*
 * A two-argument callback whose behaviour is fixed by kind at construction.
 */
package app.media2

import android.widget.CheckBox
import com.code.app.view.main.lyriceditor.LyricEditorFragment

class ListenerLambdaAdapter(private val captured: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Toggles the checkbox's id in the captured list. With id 7 absent, 7 is added; with
            // it present, the value 7 is removed (remove takes the element, not an index).
            0 -> {
                val checkedIds = captured as ArrayList<Int>
                val button = first as CheckBox
                if (checkedIds.contains(button.id)) {
                    checkedIds.remove(button.id)
                } else {
                    checkedIds.add(button.id)
                }
                Unit
            }

            1 -> {
                val fragment = captured as LyricEditorFragment
                val isChecked = second as Boolean
                // Only an unchecked state clears the flag; true leaves it unchanged.
                if (!isChecked) fragment.isDialogShowing = false
                Unit
            }

            // Kinds 2 and up (coroutine internals of a merged class) are in the not-built
            // remainder under src/pending/java.
            else -> Unit
        }
    }
}
