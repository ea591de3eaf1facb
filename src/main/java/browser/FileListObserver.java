package browser;

import android.app.Dialog;
import android.view.ActionMode;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.main.dalvilor.FileListFragment;
import com.code.app.view.main.dalvilor.FileListViewModel;

import common.EmptyViewBinding;

import databinding.ContentBinding;

import dialogs.DialogHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The file list's reactions to its view models, by kind: 2 an error message, 3 an error to show
 * in a dialog, 4 the library's refresh request, 5 a new listing, 6 files deleted, 7 batch tagging
 * done, 8 batch renaming done, 9 tag removal done.
 */
public final class FileListObserver implements Function1<Object, Unit> {

    public final FileListFragment fragment;
    public final int kind;

    public FileListObserver(FileListFragment fileListFragment, int kind) {
        this.fragment = fileListFragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        // The activity is null once the fragment is detached; dialogs and toasts are then skipped,
        // but the progress dialog still goes.
        FragmentActivity activity = fragment.getActivity();
        FileListViewModel viewModel = fragment.getFileListViewModel();
        switch (kind) {
            case 2:
                // The list adapter shows the message itself; only the progress dialog goes.
                dismissProgress();
                break;
            case 3:
                dismissProgress();
                // A value that is not a Throwable shows no dialog.
                if (activity != null && value instanceof Throwable) {
                    new AlertDialog.Builder(activity)
                            .setMessage(((Throwable) value).getMessage())
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
                break;
            case 4:
                viewModel.reload();
                break;
            case 5: {
                // An empty listing says why: no match for the search, or nothing in the folder.
                List list = (List) value;
                // A non-empty listing leaves the message as it was.
                if (list == null || list.isEmpty()) {
                    EmptyMessageView emptyView = (EmptyMessageView) ((EmptyViewBinding) ((ContentBinding) fragment.binding.content).emptyView).view;
                    String query = viewModel.getSearchQuery();
                    // A null or empty query counts as no search, so the empty-folder message
                    // shows.
                    emptyView.setMessage(query == null || query.isEmpty()
                            ? fragment.getString(R.string.message_empty_file_list)
                            : fragment.getString(R.string.message_search_not_found, query));
                }
                break;
            }
            case 6:
                // The value's text becomes the toast; a null value finishes the job without one.
                finishJob(activity, value != null ? value.toString() : null);
                break;
            case 7:
                finishJob(activity, fragment.getString(R.string.message_batch_tagging_success));
                // Reloads after finishing so the list shows the changed files.
                viewModel.reload();
                break;
            case 8:
                finishJob(activity, fragment.getString(R.string.message_batch_renaming_success));
                viewModel.reload();
                break;
            // Any other kind, 9 included, is handled as tag removal done.
            default:
                finishJob(activity, fragment.getString(R.string.message_batch_delete_tags_success));
                viewModel.reload();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * A finished job closes its progress dialog and the selection, and says so.
     */
    private void finishJob(FragmentActivity activity, String message) {
        dismissProgress();
        ActionMode mode = fragment.actionMode;
        if (mode != null) {
            mode.finish();
        }
        if (activity != null && message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    private static void dismissProgress() {
        Dialog dialog = DialogHelper.activeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared even when no dialog was open, so the next call sees none.
        DialogHelper.activeDialog = null;
    }
}
