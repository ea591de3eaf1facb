package app.lyric;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.Editable;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.billing.flow.EditorActionCallback;
import app.permission.StorageAccess2;
import app.permission.StorageAccessDelegate;
import app.permission.StorageAccessHolder;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import common.ActionRepository;

import loader.DrawableLoader;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import toast.Toaster;

import java.io.File;

/**
 * Click handler for the lyric save dialog; kind picks between choosing a folder and writing the
 * file.
 */
public final class LyricSaveDialogListener implements DialogInterface.OnClickListener {
    // 0: pick a folder for the entered name, otherwise: create the file
    public final int kind;
    public final LyricEditorFragment fragment;
    public final String initialPath;
    public final EditText textInput;

    public LyricSaveDialogListener(LyricEditorFragment lyricEditorFragment, EditText editText, String str, int i) {
        this.kind = i;
        this.fragment = lyricEditorFragment;
        this.textInput = editText;
        this.initialPath = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LyricEditorFragment lyricEditorFragment = this.fragment;
        EditText editText = this.textInput;
        MainActivity mainActivity = null;
        String str = this.initialPath;
        switch (this.kind) {
            case 0: {
                Editable text = editText.getText();
                // A null text is passed on as is; the folder step does not check for an empty
                // name.
                String obj = text != null ? text.toString() : null;
                FragmentActivity activity = lyricEditorFragment.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    StorageAccessHolder storageAccessHolder = StorageAccessHolder.INSTANCE;
                    StorageAccess2 storageAccess2 = storageAccessHolder.get(mainActivity);
                    String absolutePath;
                    // With no starting path, folder selection begins at the external storage root.
                    if (str == null) {
                        absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    } else {
                        absolutePath = str;
                    }
                    ((StorageAccessDelegate) storageAccess2).setStartPath(mainActivity, absolutePath);
                    DrawableLoader.selectFolder(storageAccess2, mainActivity, str, new LyricEditorLambda(lyricEditorFragment, obj, 0), 12);
                    // The activity forwards its results to this storage handler, so the picker's
                    // result reaches the callback.
                    mainActivity.activityResultHandler = storageAccess2;
                    return;
                }
                return;
            }
            default: {
                Editable text2 = editText.getText();
                String obj2 = text2 != null ? text2.toString() : null;
                boolean empty;
                if (obj2 != null) {
                    empty = obj2.length() == 0;
                } else {
                    empty = true;
                }
                // An empty name reopens the name dialog with the same path and shows an error
                // instead of creating a file.
                if (empty) {
                    lyricEditorFragment.showFileNameDialog(obj2, str);
                    Context context = lyricEditorFragment.getContext();
                    if (context == null) {
                        // Falls back to the application context when the fragment is detached, so
                        // the toast can still be shown.
                        context = ActionRepository.getAppContext();
                    }
                    Toaster.makeText(context, R.string.error_file_name_empty, 0).show();
                    return;
                }
                FragmentActivity activity2 = lyricEditorFragment.getActivity();
                if (activity2 instanceof MainActivity) {
                    mainActivity = (MainActivity) activity2;
                }
                if (mainActivity != null) {
                    StorageAccess2 storageAccess22 = StorageAccessHolder.INSTANCE.get(mainActivity);
                    // With no chosen folder, the file goes into a "Smart MP3 Tagger" folder under
                    // external storage; the entered name is used as the file name.
                    String absolutePath = new File(str == null
                            ? Environment.getExternalStorageDirectory().getAbsoluteFile() + "/Smart MP3 Tagger"
                            : str, obj2).getAbsolutePath();
                    StorageAccess2 storageAccess;
                    DrawableLoader.createFile(storageAccess = storageAccess22, mainActivity, absolutePath, null, new EditorActionCallback(lyricEditorFragment, str, obj2, storageAccess, 5), 12);
                    mainActivity.activityResultHandler = storageAccess22;
                    return;
                }
                return;
            }
        }
    }
}
