/*
 * Handles taps on rows of the directory browser list in one of two ways, chosen by kind. Kind 0
 * posts a PositionRunnable carrying this listener and the tapped position to the fragment's
 * handler, 300 ms later. Any other kind resolves the row's entry under currentPath and then either
 * selects it, if it is a file, or opens it, if it is a folder.
 */
package app.storage2;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import tasks.PositionRunnable;

public final class FileItemClickListener implements AdapterView.OnItemClickListener {

    public final DirectoryBrowserFragment fragment;

    public final int kind;

    public FileItemClickListener(DirectoryBrowserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(
            AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                onItemClick_FileStorageFragment1(
                        this,
                        fragment,
                        position
                );
                break;

            default:
                onItemClick_FileStorageFragment3(
                        fragment,
                        position, view
                );
                break;
        }
    }

    static void onItemClick_FileStorageFragment1(FileItemClickListener listener, DirectoryBrowserFragment fragment, int position) {
        DirectoryBrowserFragment host = fragment;
        host.handler.postDelayed(new PositionRunnable(listener, position, 1), 300L);
    }

    static void onItemClick_FileStorageFragment3(DirectoryBrowserFragment fragment, int position, View view) {
        String baseExternalPath = DirectoryBrowserFragment.currentPath;
        // Entries hold names relative to currentPath. For example, currentPath /storage/x with
        // entry Music gives /storage/x/Music.
        String file = baseExternalPath + "/" + (String) fragment.entries.get(position);
        File item = new File(file);
        if (!item.isDirectory()) {
            DirectoryBrowserFragment.selectEntry(fragment, position, view);
        } else {
            // prepareNavigation runs before openFolder, which receives the entry name prefixed
            // with a slash.
            fragment.prepareNavigation();
            fragment.openFolder("/" + (String) fragment.entries.get(position));
        }
    }
}
