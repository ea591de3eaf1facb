/*
 * Click handler for the save-lyric dialogs of LyricEditorFragment, with kind choosing the branch.
 * Kind 0 prepares the activity's storage access at initialPath, or the external storage root when
 * that is null, and requests a folder, passing the typed name to a LyricEditorLambda. Any other
 * kind checks the typed name: an empty one reopens the dialog and shows an error toast, otherwise
 * the target file path is built and write access is requested, with an EditorActionCallback
 * carrying out the save.
 */
package app.lyric;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.Editable;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.billing.flow.EditorActionCallback;
import app.permission.StorageAccess2;
import app.permission.StorageAccessDelegate;
import app.permission.StorageAccessHolder;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import toast.Toaster;

import java.io.File;

public final class LyricSaveDialogListener implements DialogInterface.OnClickListener {
    // 0: pick a folder for the entered name, otherwise: create the file
    public final int kind;
    /**
     * The fragment supplies the activity, the context and the dialog that is reopened on an empty
     * name.
     */
    public final LyricEditorFragment fragment;
    /**
     * May be null, in which case each branch falls back to a folder on external storage.
     */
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
        // Stays null in branch 0 unless the activity is an AppCompatActivity, so that branch does
        // nothing otherwise.
        FragmentActivity mainActivity = null;
        String str = this.initialPath;
        switch (this.kind) {
            case 0: {
                Editable text = editText.getText();
                String obj = text != null ? text.toString() : null;
                FragmentActivity activity = lyricEditorFragment.getActivity();
                if (activity instanceof AppCompatActivity) {
                    mainActivity = activity;
                }
                if (mainActivity != null) {
                    StorageAccessHolder storageAccessHolder = StorageAccessHolder.INSTANCE;
                    StorageAccess2 storageAccess2 = storageAccessHolder.get(mainActivity);
                    String absolutePath;
                    if (str == null) {
                        // With no initial path the storage access is prepared at the external
                        // storage root.
                        absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    } else {
                        // initialize receives this resolved folder, while requestPermission below
                        // receives initialPath as given, which may still be null.
                        absolutePath = str;
                    }
                    ((StorageAccessDelegate) storageAccess2).initialize(mainActivity, absolutePath);
                    // The folder picker hands the chosen folder to the callback, which reopens the
                    // name dialog there. (MainActivity, not in the build yet, forwards its
                    // activity results to this storage handler through activityResultHandler.)
                    storageAccess2.requestPermission((AppCompatActivity) mainActivity, str, null, false, (kotlin.jvm.functions.Function1) new LyricEditorLambda(lyricEditorFragment, obj, 0));
                    return;
                }
                return;
            }
            default: {
                Editable text2 = editText.getText();
                String obj2 = text2 != null ? text2.toString() : null;
                boolean empty;
                // A null text counts as empty, the same as a zero-length one.
                if (obj2 != null) {
                    empty = obj2.length() == 0;
                } else {
                    empty = true;
                }
                if (empty) {
                    // The dialog is reopened before the toast, keeping the same folder and passing
                    // "" for a null name.
                    lyricEditorFragment.showSaveLyricDialog(obj2 != null ? obj2 : "", str);
                    Context context = lyricEditorFragment.getContext();
                    if (context == null) {
                        // A detached fragment shows no toast.
                        return;
                    }
                    Toaster.makeText(context, R.string.error_file_name_empty, 0).show();
                    return;
                }
                FragmentActivity activity2 = lyricEditorFragment.getActivity();
                mainActivity = activity2;
                // Any FragmentActivity is accepted here, unlike branch 0.
                if (mainActivity != null) {
                    StorageAccess2 storageAccess22 = StorageAccessHolder.INSTANCE.get(mainActivity);
                    // The file sits in initialPath, or in a fixed app folder under the external
                    // storage root when that is null; e.g. name song.lrc with initialPath
                    // /sdcard/Lyrics gives /sdcard/Lyrics/song.lrc.
                    String absolutePath = new File(str == null
                            ? Environment.getExternalStorageDirectory().getAbsoluteFile() + "/Smart MP3 Tagger"
                            : str, obj2).getAbsolutePath();
                    StorageAccess2 storageAccess;
                    // Write access to the new file is asked for first; the callback then saves.
                    storageAccess = storageAccess22;
                    // The callback gets initialPath as given, not the resolved file path, along
                    // with the name and the storage access.
                    storageAccess.openPicker(mainActivity, absolutePath, null, null, (kotlin.jvm.functions.Function1) new EditorActionCallback(lyricEditorFragment, str, obj2, storageAccess, 5));
                    return;
                }
                return;
            }
        }
    }
}
