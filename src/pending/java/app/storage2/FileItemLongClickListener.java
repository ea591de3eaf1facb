/*
 * On a long press of a file row, switches the browser into multi-select mode, replaces the list's
 * item click listener with the fragment's multi-select listener and selects the row. On a folder
 * row, it only opens the folder.
 */
package app.storage2;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

public final class FileItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final DirectoryBrowserFragment fragment;

    public FileItemLongClickListener(DirectoryBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String baseExternalPath = DirectoryBrowserFragment.currentPath;
        String file = baseExternalPath + "/" + (String) fragment.entries.get(position);
        File item = new File(file);
        if (!item.isDirectory()) {
            DirectoryBrowserFragment.multiSelectMode = true;
            fragment.listView.setOnItemClickListener(fragment.multiSelectClickListener);
            DirectoryBrowserFragment.selectEntry(fragment, position, view);
        } else {
            fragment.openFolder("/" + (String) fragment.entries.get(position));
        }

        // Returning true reports the long press as consumed, so Android does not also deliver a
        // normal click for it.
        return true;
    }
}
