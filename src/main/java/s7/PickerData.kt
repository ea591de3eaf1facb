package s7

import android.os.Bundle
import app.picker.PickerItem

/**
 * What an item picker shows: its items and title, and how it shows them.
 */
class PickerData(val data: List<PickerItem>) {
    /**
     * A null or empty selection starts with no item checked.
     */
    var selection: List<PickerItem>? = null
    var title: String? = null
    var multiSelect = false
    var fullScreen = false
    var useSearch = false
    var showDivider = false
    var spanCount = 1
    var columnCount = 1
    var extras: Bundle? = null
}
