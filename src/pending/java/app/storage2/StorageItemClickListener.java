/*
 * One item click listener class serves three different targets, chosen by kind. Kind 0 handles a
 * row of StorageChooserDialogFragment. It checks that the chosen volume is readable, then,
 * depending on the settings, posts a PathRunnable, calls the session's pick listener or only logs,
 * and finally dismisses the dialog. Kind 1 takes a q_2 target, records the item through q_2.a,
 * forwards the click to the target's own listener and dismisses its ListPopupWindow. Any other
 * kind works on an np.a_2 target: it selects the clicked item in a Playlist crumb, updates the
 * BreadcrumbsView and navigates to the selected folder.
 */
package app.storage2;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import app.playlist.NamedItem;
import app.playlist.Playlist;

import app.dalvilor.batch.MediaFile2;
import app.dalvilor.batch.DalviLorCallback;

import callbacks.PathRunnable;

import chooser.ChooserSession;
import chooser.PickListener;

import choosermodel.ChooserSettings;
import choosermodel.StorageInfo;

import com.code.app.view.main.dalvilor.StorageFragment;

import java.io.File;
import java.util.List;

import moe.feng.common.view.breadcrumbs.BreadcrumbsView;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import vf.q_2;

public final class StorageItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;

    /**
     * Cast to the type the kind requires. A kind paired with the wrong target type throws
     * ClassCastException.
     */
    public final Object target;

    public StorageItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        switch (kind) {
            case 0:
                onItemClick_StorageChooserDialogFragment(
                        this,
                        (StorageChooserDialogFragment) target,
                        pos
                );
                break;

            case 1:
                onItemClick_ForwardingListPopupWindow(
                        (q_2) target,
                        parent, v, pos, id
                );
                break;

            default:
                onItemClick_StorageFragment(
                        (np.a_2) target,
                        pos
                );
                break;
        }
    }

    static void onItemClick_StorageFragment(np.a_2 target, int position) {
        np.d_2 crumbAdapter = target.y;
        np.e_2 listener = crumbAdapter.e;
        // Nothing happens unless the crumb adapter has a listener. That listener must be a
        // DalviLorCallback.
        if (listener != null) {
            // The level is half of target.d(). For example, d() of 4 gives level 2, the item list
            // comes from the playlist at index 3, crumbIndex is 3 and nextLevel is 4.
            int currentLevel = target.d() / 2;
            Object clickedItem = ((Playlist) target.y.d.get(target.d() / 2 + 1)).items.get(position);

            DalviLorCallback callback = (DalviLorCallback) listener;
            BreadcrumbsView breadcrumbs = crumbAdapter.f;
            List<op.a_2> crumbList = breadcrumbs.getItems();
            int crumbIndex = currentLevel + 1;
            op.a_2 clickedCrumb = crumbList.get(crumbIndex);

            Playlist playlist = (Playlist) clickedCrumb;
            playlist.getClass();

            // The folder opened below is the item at the playlist's index read after selectItem,
            // not clickedItem itself.
            playlist.selectItem((NamedItem) clickedItem);

            int nextLevel = currentLevel + 2;
            // When nextLevel reaches or passes the crumb count, P.e receives crumbIndex times 2,
            // e.g. 6 when crumbIndex is 3.
            breadcrumbs.b(nextLevel);
            if (nextLevel >= breadcrumbs.getItems().size()) {
                breadcrumbs.P.e(crumbIndex * 2);
            }

            Playlist playlist1 = (Playlist) clickedCrumb;
            NamedItem selectedItem = (NamedItem) playlist1.items.get(playlist1.index);

            MediaFile2 root2 = StorageFragment.rootFolder;
            callback.fragment.navigateToFolder(selectedItem, false);
            target.w.dismiss();
        }
    }

    static void onItemClick_ForwardingListPopupWindow(q_2 target, AdapterView<?> parent, View view, int position, long id) {
        // A negative position has no adapter item, so the popup's selected item is used instead.
        Object item = position < 0 ? target.O.getSelectedItem() : target.getAdapter().getItem(position);
        q_2.a(target, item);

        AdapterView.OnItemClickListener onItemClickListener = target.getOnItemClickListener();
        ListPopupWindow popup = target.O;
        if (onItemClickListener != null) {
            // When the view or position is missing, the view, position and id all come from the
            // popup's current selection, so the forwarded values match one another.
            if (view == null || position < 0) {
                view = popup.getSelectedView();
                position = popup.getSelectedItemPosition();
                id = popup.getSelectedItemId();
            }

            // The forwarded click reports the popup's ListView as the parent, not the AdapterView
            // this call received.
            onItemClickListener.onItemClick(popup.getListView(), view, position, id);
        }

        // The popup is dismissed whether or not a listener is set.
        popup.dismiss();
    }

    static void onItemClick_StorageChooserDialogFragment(StorageItemClickListener listener, StorageChooserDialogFragment target, int index) {
        String path;

        StorageChooserDialogFragment chooser = target;

        // Row 0 is the primary external storage, added first by the dialog. Other rows resolve to
        // /storage/ plus the row's name, e.g. a row named usb gives /storage/usb.
        if (index == 0) {
            chooser.getClass();
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            String id = ((StorageInfo) chooser.storages.get(index)).name;
            path = "/storage/" + id;
        }

        File storagePath = new File(path);

        // An unreadable path only shows a toast and leaves the dialog open.
        if (storagePath.canRead()) {
            ChooserSettings options = chooser.builder;
            // There are three outcomes by settings. allowCustomPath posts a PathRunnable after 250
            // ms. Otherwise, without saveDefaultPath, the pick listener receives the path. With
            // saveDefaultPath, only log messages are written.
            if (options.allowCustomPath) {
                String label = chooser.logTag;
                // With applyThreshold set, both the posted runnable and the pick callback are
                // skipped and only an error is logged. The dialog still closes.
                if (options.applyThreshold) {
                    options.getClass();
                    Log.e(label, "add .withThreshold(int size, String suffix) to your StorageChooser.Builder instance");
                } else {
                    chooser.handler.postDelayed(new PathRunnable(listener, path, 20), 250L);
                }
            } else if (!options.saveDefaultPath) {
                String label = chooser.logTag;
                if (options.applyThreshold) {
                    options.getClass();
                    Log.e(label, "add .withThreshold(int size, String suffix) to your StorageChooser.Builder instance");
                } else {
                    PickListener pickListener = ChooserSession.pickListener;
                    if (pickListener != null) {
                        pickListener.onFilePicked(path);
                    }
                }
            } else {
                String label = chooser.logTag;
                Log.w(label, "Predefined path is null set it by .withPredefinedPath() to builder. Saving root directory");
                ChooserSettings settings = chooser.builder;
                settings.getClass();

                // there is no preference store to save into, so saving always fails
                try {
                    throw new NullPointerException();
                } catch (NullPointerException e) {
                    Log.e("StorageChooser", "No sharedPreference was supplied. Supply sharedPreferencesObject via withPreference() or disable saving with actionSave(false)");
                }
            }
            // Every readable choice ends here. The dismissal also clears ChooserSession in
            // onDismiss unless the configuration is changing.
            chooser.dismiss();
        } else {
            Toast.makeText(chooser.getActivity(), R.string.toast_not_readable, 0).show();
        }
    }
}
