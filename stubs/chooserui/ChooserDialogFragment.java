// Stand-in for the storage chooser library's storage overview (a UI library not served by any
// registry; the app's partial copy of it, app.storage2.StorageChooserDialogFragment, stays pending),
// under the name the app's copy of the chooser (app.bridge2.ConscryptSocketAdapter) shows it: a list
// of the storage volumes; a tap opens that volume's folder list.
package chooserui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import app.bridge2.ConscryptSocketAdapter;
import app.storage.StorageHelper;

import chooserutil.ChooserNavigator;

import java.io.File;
import java.util.ArrayList;

public final class ChooserDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<File> volumes = StorageHelper.getAllStorageDirs(getActivity());
        String[] paths = new String[volumes.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = volumes.get(i).getAbsolutePath();
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(paths, (dialog, which) -> ChooserNavigator.open(paths[which], ConscryptSocketAdapter.settings))
                .create();
    }
}
