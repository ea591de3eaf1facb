package app.dalvilor.batch;

import android.util.SparseArray;

import com.code.app.view.main.dalvilor.FileListFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The file list's selection actions, by kind: 0 is the delete button of the confirm sheet (its
 * argument is the clicked view) and deletes the selected files; 10 takes one list item and adds it
 * to the selection, keyed by its hashCode as the adapter reads it.
 */
public final class ItemActionCallback implements Function1<Object, Object> {

    public final FileListFragment fragment;
    public final int kind;

    public ItemActionCallback(FileListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Every kind other than 0 takes the add path, not only 10.
        switch (this.kind) {
            case 0: {
                // The selected files in SparseArray index order, as the other selection actions
                // collect them.
                SparseArray<MediaFile2> selection = this.fragment.selectedItems;
                ArrayList<MediaFile2> files = new ArrayList<>();
                // SparseArray index order is ascending key order, that is by hashCode, not the
                // order in which files were selected.
                int size = selection.size();
                for (int i = 0; i < size; i++) {
                    files.add(selection.valueAt(i));
                }
                // An empty selection reaches deleteFiles as an empty list.
                FileListFragment.deleteFiles(this.fragment, files);
                break;
            }
            default: {
                MediaFile2 file = (MediaFile2) value;
                // put replaces an existing key, so selecting a file twice keeps one entry. Two
                // files with an equal hashCode keep only the later one.
                this.fragment.selectedItems.put(file.hashCode(), file);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
