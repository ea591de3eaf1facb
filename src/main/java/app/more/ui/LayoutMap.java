/*
 * Maps list row view types to layout resources: type 0 gets the list_item_more layout and type 1
 * gets the list_item_more_app layout.
 */
package app.more.ui;

import android.util.SparseIntArray;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class LayoutMap {

    public SparseIntArray layouts;

    public LayoutMap() {
        if (layouts == null) layouts = new SparseIntArray();
        layouts.put(0, R.layout.list_item_more);

        if (layouts == null) layouts = new SparseIntArray();
        layouts.put(1, R.layout.list_item_more_app);
    }
}
