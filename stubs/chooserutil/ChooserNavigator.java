// Stand-in for the storage chooser library's folder browser (a UI library not served by any
// registry; the app's partial copy of it, app/storage2, stays pending), under the name the app's copy
// of the chooser (app.bridge2.ConscryptSocketAdapter) calls it: the chooser's dialog lists the
// sub-folders of the path; a tap walks into a folder, "Choose" hands the shown folder to the
// chooser's listener.
package chooserutil;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.bridge2.ConscryptSocketAdapter;

import chooserconfig.ChooserConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class ChooserNavigator {

    public static void open(String path, ChooserConfig config) {
        Dialog dialog = ConscryptSocketAdapter.dialog;
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.chooser_folders, null);
        ((TextView) view.findViewById(R.id.chooser_path)).setText(path);
        ArrayList<String> folders = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.isHidden()) {
                    folders.add(file.getName());
                }
            }
        }
        Collections.sort(folders, String.CASE_INSENSITIVE_ORDER);
        ListView list = view.findViewById(R.id.chooser_folders);
        list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, folders));
        list.setOnItemClickListener((parent, item, position, id) -> open(new File(path, folders.get(position)).getPath(), config));
        view.findViewById(R.id.chooser_choose).setOnClickListener(button -> {
            dialog.dismiss();
            if (config.multiSelect) {
                ConscryptSocketAdapter.multiSelectListener.onMultipleSelect(new ArrayList<>(Collections.singletonList(path)));
            } else {
                ConscryptSocketAdapter.pickListener.onFilePicked(path);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
