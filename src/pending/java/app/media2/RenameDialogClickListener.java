/*
 * Handles the confirm click of a rename dialog, reading the new name from the stored
 * RenameRequest. When the host activity is a MainActivity, it shows a renaming progress message,
 * obtains storage access and requests file access for the media item's URL. EditorActionCallback
 * kind 4 carries the new name, the media item and the callback to run. With any other activity the
 * click does nothing.
 */
package app.media2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.billing.flow.EditorActionCallback;

import com.code.app.view.main.MainActivity;
import com.code.domain.app.model.MediaData;

import kotlin.jvm.functions.Function0;

import renaming.RenameRequest;

import storage.StorageAccess;
import app.permission.StorageAccessHolder;

import tracks.DrawableLoader;

import app.mediaplayer.IndexedAction;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class RenameDialogClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final RenameRequest request;
    public final MediaData mediaData;
    public final Function0 callback;

    public RenameDialogClickListener(FragmentActivity fragmentActivity, RenameRequest renameRequest, MediaData mediaData, Function0 callback) {
        this.activity = fragmentActivity;
        this.request = renameRequest;
        this.mediaData = mediaData;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        String newName = this.request.name;
        Function0 callback = this.callback;
        FragmentActivity fragmentActivity = this.activity;
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            String string = mainActivity.getString(R.string.message_renaming);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The progress message is shown before access is requested, with
            // IndexedAction.PROGRESS_CALLBACK and false passed along.
            Checks.showProgress(mainActivity, string, false, IndexedAction.PROGRESS_CALLBACK);
            StorageAccess storageAccess = StorageAccessHolder.INSTANCE.obtain(mainActivity);
            MediaData mediaData = this.mediaData;
            DrawableLoader.requestFileAccess(storageAccess, mainActivity, mediaData.getUrl(), IndexedAction.ACCESS_CALLBACK, new EditorActionCallback(mainActivity, newName, mediaData, callback, 4), 4);
            // The obtained StorageAccess is stored on the activity only after the access request
            // has been issued.
            mainActivity.storageAccess = storageAccess;
        }
    }
}
