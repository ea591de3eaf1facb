/*
 * Settings bundle for a picker: the items plus title, header, toolbar, column and selection flags,
 * with a fixed row layout and status string resource.
 */
package app.picker;

import java.util.ArrayList;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class PickerOptions {
    public final ArrayList items;
    public String title;
    public final int statusTextRes;
    public boolean allowEmpty;
    public boolean showHeader;
    public int minColumns;
    public int maxColumns;
    public boolean showToolbar;
    public boolean selectAll;
    public final int layoutRes;

    public PickerOptions(ArrayList arrayList) {
        // Copies the caller's list, so later changes to it don't reach items.
        this.items = new ArrayList(arrayList);
        this.allowEmpty = true;
        this.title = "";
        this.showHeader = true;
        this.minColumns = 4;
        this.maxColumns = 4;
        this.showToolbar = true;
        this.layoutRes = R.layout.list_item_picker;
        this.statusTextRes = R.string.message_picker_status;
    }
}
