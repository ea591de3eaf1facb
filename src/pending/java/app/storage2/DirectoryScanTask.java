/*
 * Lists the entries of DirectoryBrowserFragment's static currentPath off the UI thread and hands
 * them to that fragment. onPreExecute shows the progress bar, and doInBackground fills files
 * through a FileEntryFilter. onPostExecute then hides the bar, passes files to showFiles, notifies
 * the list adapter and refreshes the views. The recursive flag only chooses which filter is built:
 * one from the settings' extensions and hidden-file flag, or one from the settings' file type.
 */
package app.storage2;

import android.os.AsyncTask;
import android.widget.BaseAdapter;

import chooserfilter.FileEntryFilter;

import choosermodel.ChooserSettings;

import java.io.File;
import java.util.List;

public final class DirectoryScanTask extends AsyncTask {

    public final boolean recursive;

    public final DirectoryBrowserFragment fragment;

    /**
     * Written on the background thread and read in onPostExecute. It is null when currentPath is
     * not a readable directory, because listFiles returns null in that case.
     */
    public File[] files;

    public final ChooserSettings builder;

    public DirectoryScanTask(DirectoryBrowserFragment fragment, ChooserSettings builder, boolean recursive) {
        super();

        this.fragment = fragment;
        this.builder = builder;
        this.recursive = recursive;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Void[] array = (Void[]) params;

        ChooserSettings options = builder;
        String baseExternalPath;

        if (recursive) {
            boolean hidden = options.showHidden;
            List<String> extensions = options.extensions;

            FileEntryFilter itemFilter = new FileEntryFilter(extensions, hidden);

            baseExternalPath = DirectoryBrowserFragment.currentPath;

            files = new File(baseExternalPath).listFiles(itemFilter);
        } else {
            baseExternalPath = DirectoryBrowserFragment.currentPath;

            int type = options.fileType;

            files = new File(baseExternalPath).listFiles(new FileEntryFilter(type));
        }

        // The result is always TRUE. onPostExecute casts it but otherwise ignores it.
        return Boolean.TRUE;
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean status = (Boolean) result;

        super.onPostExecute(status);

        DirectoryBrowserFragment fragment = DirectoryScanTask.this.fragment;

        // 8 is View.GONE, which hides the bar once the listing is ready.
        fragment.progressBar.setVisibility(8);
        fragment.showFiles(files);

        BaseAdapter adapter = fragment.listAdapter;
        if (adapter != null) adapter.notifyDataSetChanged();

        fragment.refreshViews();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // 0 is View.VISIBLE. The bar is shown before the scan starts on the background thread.
        fragment.progressBar.setVisibility(0);
    }
}
