/*
 * Maps an integer kind to one fixed action, run each time the object is invoked, and the companion
 * holds one preset per kind from 0 to 24. Most kinds return Unit and do nothing, four cancel the
 * shared dialog, and the rest build and return a new object on every call, so the presets act as
 * factories rather than shared instances.
 */
package app.mediaplayer

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.n0_2
import dialogs.DialogHelper

class IndexedAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 2, 3, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 -> Unit
        // activeDialog is set to null after the try, so the reference is dropped even when cancel
        // throws; with no active dialog, the safe call skips cancel.
        1, 4, 6, 17 -> {
            try {
                DialogHelper.activeDialog?.cancel()
            } catch (e: Throwable) {
                n0_2.r()
            }
            DialogHelper.activeDialog = null
            Unit
        }
        18 -> com.onesignal.internal.c_2()
        19 -> null
        20 -> ThreadLocal<Any?>()
        21 -> ThreadLocal<Any?>()
        // Looks up the private field again on each call and makes it accessible, returning the
        // Field for reflective reads or writes.
        22 -> Toolbar::class.java.getDeclaredField("mMaxButtonHeight").apply { isAccessible = true }
        23 -> mutableMapOf<Any, Any>()
        else -> mutableMapOf<Any, Any>()
    }

    companion object {
        val NO_OP_0: () -> Any? = IndexedAction(0)
        val CANCEL_DIALOG_1: () -> Any? = IndexedAction(1)
        val NO_OP_2: () -> Any? = IndexedAction(2)
        val NO_OP_3: () -> Any? = IndexedAction(3)
        val CANCEL_DIALOG_4: () -> Any? = IndexedAction(4)
        val NO_OP_5: () -> Any? = IndexedAction(5)
        val CANCEL_DIALOG_6: () -> Any? = IndexedAction(6)
        val NO_OP_7: () -> Any? = IndexedAction(7)
        val NO_OP_8: () -> Any? = IndexedAction(8)
        val NO_OP_9: () -> Any? = IndexedAction(9)
        val NO_OP_10: () -> Any? = IndexedAction(10)
        val NO_OP_11: () -> Any? = IndexedAction(11)
        val NO_OP_12: () -> Any? = IndexedAction(12)
        val NO_OP_13: () -> Any? = IndexedAction(13)
        val NO_OP_14: () -> Any? = IndexedAction(14)
        val NO_OP_15: () -> Any? = IndexedAction(15)
        val NO_OP_16: () -> Any? = IndexedAction(16)
        val CANCEL_DIALOG_17: () -> Any? = IndexedAction(17)
        val ONESIGNAL_FACTORY: () -> Any? = IndexedAction(18)
        val NULL_FACTORY: () -> Any? = IndexedAction(19)
        val THREAD_LOCAL_20: () -> Any? = IndexedAction(20)
        val THREAD_LOCAL_21: () -> Any? = IndexedAction(21)
        val MAX_BUTTON_HEIGHT_FIELD: () -> Any? = IndexedAction(22)
        val LINKED_MAP_23: () -> Any? = IndexedAction(23)
        val LINKED_MAP_24: () -> Any? = IndexedAction(24)
    }
}
