package s7

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.picker.PickerItem
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * A dialog listing items by title. Picking one posts the picked items to confirmEvent and closes
 * the dialog; its Browse button posts to dismissEvent (the caller then offers another way to pick)
 * and closes it. With multiSelect the items are checked and OK posts the checked ones.
 */
class ItemPickerDialog : DialogFragment() {
    var selection: List<PickerItem>? = null
    var title: String? = null
    var items: List<PickerItem> = emptyList()
    var multiSelect = false
    var fullScreen = false
    var showDivider = false
    var spanCount = 1
    var columnCount = 1
    var useSearch = false
    var extras: Bundle? = null

    val confirmEvent = MutableLiveData<List<PickerItem>>()
    val dismissEvent = MutableLiveData<Boolean>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null title shows as a blank row, so row indexes stay aligned with items.
        val titles = items.map { it.title ?: "" }.toTypedArray()
        val builder = AlertDialog.Builder(requireContext()).setTitle(title)
        if (multiSelect) {
            // Items are preselected by equality with selection. A null selection leaves every item
            // unchecked.
            val checked = BooleanArray(items.size) { index -> selection?.contains(items[index]) == true }
            // The array is updated in place, so OK reads the latest ticks.
            builder.setMultiChoiceItems(titles, checked) { _, which, isChecked -> checked[which] = isChecked }
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                confirmEvent.value = items.filterIndexed { index, _ -> checked[index] }
            }
        } else {
            // Picking a row closes the dialog at once. The item is still posted as a one-item
            // list.
            builder.setItems(titles) { _, which -> confirmEvent.value = listOf(items[which]) }
        }
        builder.setNeutralButton(R.string.btn_browse) { _, _ -> dismissEvent.value = true }
        // Cancel posts to neither event.
        builder.setNegativeButton(android.R.string.cancel, null)
        return builder.create()
    }
}
