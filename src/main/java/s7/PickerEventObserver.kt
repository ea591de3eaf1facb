package s7

import androidx.lifecycle.Observer

/**
 * Runs action when an item picker posts its event (kind 0: a true value).
 */
class PickerEventObserver(private val action: () -> Any?, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A posted false is ignored. Only a true value runs action.
        if (value == true) {
            action()
        }
    }
}
