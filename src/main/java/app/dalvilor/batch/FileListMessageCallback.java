/*
 * Presenter that shows its message as a long toast on the fragment's activity, and only for
 * errors.
 */
package app.dalvilor.batch;

import androidx.fragment.app.FragmentActivity;

import com.code.app.view.main.dalvilor.FileListFragment;

import toast.Toaster;

import app.ui.ActivityDialogPresenter;

public final class FileListMessageCallback extends ActivityDialogPresenter {
    public final FileListFragment fragment;

    public FileListMessageCallback(FileListFragment fileListFragment, FragmentActivity activity) {
        super(activity);
        this.fragment = fileListFragment;
    }

    @Override
    public final void showDialog(boolean isError) {
        String str;
        // Non-error calls and a null message show nothing, and a fragment with no activity skips
        // the toast.
        if (isError && (str = this.message) != null) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                Toaster.makeText(1, activity, str).show();
            }
        }
    }
}
