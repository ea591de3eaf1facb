/*
 * Builds the storage picker from the static ChooserSession. createContentView reads the session
 * settings and lists the primary external storage, then each /storage folder not in a fixed skip
 * list, each with its total and free size. It binds these to a list whose clicks go to
 * StorageItemClickListener. onCreateDialog puts that content into the Dialog held by the session,
 * sizes it to wrap its content and adds a back-key listener, while onCreateView builds the same
 * content when the fragment is not shown as a dialog. onDismiss clears the session unless the
 * activity is changing configuration.
 */
package app.storage2;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.media.util.AppDirectories;

import chooser.ChooserContent;
import chooser.ChooserSession;

import chooserlist.StorageListAdapter;

import choosermodel.ChooserSettings;
import choosermodel.StorageInfo;

import java.io.File;
import java.util.ArrayList;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class StorageChooserDialogFragment extends DialogFragment {

    public static final int DEFAULT_MODE = 0;

    public final String logTag = "StorageChooser";
    public final AppDirectories sizeFormatter = new AppDirectories(0);

    /**
     * Taken from ChooserSession.settings in createContentView. StorageItemClickListener reads its
     * flags when a row is chosen.
     */
    public ChooserSettings builder;
    /**
     * The settings' content, or a new ChooserContent(0) when the settings carry none. It supplies
     * the internal storage label and the dialog title.
     */
    public ChooserContent config;

    public View rootView;

    /**
     * Saved by onCreateView. onCreateDialog passes it to inflation as the parent, with attachment
     * off.
     */
    public ViewGroup container;

    /**
     * Row order matters: index 0 is always the primary external storage, and later indexes are
     * /storage folders in listFiles order. StorageItemClickListener treats index 0 specially.
     */
    public ArrayList storages;

    /**
     * Created in createContentView on the calling thread. The item click listener posts delayed
     * work on it.
     */
    public Handler handler;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A rotation dismisses the dialog too; the recreated one reads the same session.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }
        ChooserSession.dialog = null;
        ChooserSession.multiSelectListener = null;
        ChooserSession.pickListener = null;
        ChooserSession.sessionListener = null;
        ChooserSession.settings = null;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Requires ChooserSession.sessionListener to be set. If it is null, this call throws
        // NullPointerException.
        ChooserSession.sessionListener.getClass();
    }

    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        // ChooserSession.settings must be set before the fragment builds its content, since
        // builder is dereferenced throughout.
        builder = ChooserSession.settings;
        handler = new Handler();

        {
            ChooserContent content = builder.content;
            if (content == null) {
                config = new ChooserContent(0);
            } else {
                config = content;
            }
        }

        rootView = inflater.inflate(
                R.layout.storage_list,
                container,
                false
        );

        Context context = getActivity().getApplicationContext();

        View rootView = StorageChooserDialogFragment.this.rootView;

        boolean fileMode = builder.showMemoryBar;

        ListView storageListView = rootView.findViewById(R.id.storage_list_view);

        storages = new ArrayList();

        File storage = new File("/storage");
        String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // listFiles returns null when /storage cannot be listed. The empty array then leaves only
        // the primary storage row.
        File[] subs = storage.listFiles();
        if (subs == null) {
            subs = new File[0];
        }

        {
            StorageInfo info = new StorageInfo();

            info.name = (String) config.internalStorageLabel;
            info.path = externalPath;

            AppDirectories sgs = sizeFormatter;
            sgs.getClass();

            File f_3 = new File(externalPath);
            StatFs stat = new StatFs(f_3.getPath());
            // Total bytes are block count times block size, computed in long. For example,
            // 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes before formatting.
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            info.totalSize = AppDirectories.formatByteSize(totalBlocks * blockSize);

            File f_4 = new File(externalPath);
            StatFs stat2 = new StatFs(f_4.getPath());
            long blockSize2 = stat2.getBlockSize();
            // Free space counts only the blocks available to applications, not all free blocks.
            long availableBlocks = stat2.getAvailableBlocks();
            info.freeSize = AppDirectories.formatByteSize(availableBlocks * blockSize2);

            storages.add(info);
        }

        for (File folder : subs) {
            // Folders with these names are skipped. The primary storage is already present as row
            // 0.
            if (folder.getName().equals("self") ||
                    folder.getName().equals("knox-emulated") ||
                    folder.getName().equals("emulated") ||
                    folder.getName().equals("sdcard0") ||
                    folder.getName().equals("container")) {
                continue;
            }

            StorageInfo info = new StorageInfo();

            String path = folder.getAbsolutePath();

            info.name = folder.getName();

            {
                File f_1 = new File(path);
                // StatFs throws IllegalArgumentException for a path it cannot query, which would
                // stop the whole list from being built.
                StatFs stat = new StatFs(f_1.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                info.totalSize = AppDirectories.formatByteSize(totalBlocks * blockSize);

                File f_2 = new File(path);
                StatFs stat2 = new StatFs(f_2.getPath());
                long blockSize2 = stat2.getBlockSize();
                long availableBlocks = stat2.getAvailableBlocks();
                info.freeSize = AppDirectories.formatByteSize(availableBlocks * blockSize2);
            }

            info.path = path;

            storages.add(info);
        }

        {
            ChooserSettings settings = builder;
            // The adapter gets fileMode from showMemoryBar, along with the colors, the threshold
            // settings and config.
            ListAdapter adapter = new StorageListAdapter(
                    storages,
                    context,
                    fileMode,
                    settings.hideFreeSpace,
                    settings.colors,
                    settings.memoryThreshold,
                    settings.thresholdSuffix,
                    config
            );

            storageListView.setAdapter(adapter);
        }

        // Kind 0 routes row clicks to the storage chooser handler with this fragment as the
        // target.
        AdapterView.OnItemClickListener itemClickHandler = new StorageItemClickListener(
                this, 0
        );

        storageListView.setOnItemClickListener(itemClickHandler);

        String confdialogTitle = (String) config.dialogTitle;
        // The title view is filled and colored with colors[1] only when config has a title.
        if (confdialogTitle != null) {
            TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
            dialogTitle.setTextColor(builder.colors[1]);
            dialogTitle.setText((String) config.dialogTitle);
            builder.getClass();
        }

        // colors must hold at least three entries: index 0 for the header, 1 for the title text
        // and 2 for the overview background.
        rootView.findViewById(R.id.header_container).setBackgroundColor(builder.colors[0]);
        rootView.findViewById(R.id.overview_container).setBackgroundColor(builder.colors[2]);

        return rootView;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog is taken ready-made from ChooserSession, so it must be stored there before
        // this fragment is shown.
        Dialog alertDialog = ChooserSession.dialog;

        LayoutInflater inflater = LayoutInflater.from(getActivity().getApplicationContext());
        View view = createContentView(inflater, container);

        alertDialog.setContentView(view);
        Window window = alertDialog.getWindow();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        // -2 is WRAP_CONTENT, so the window sizes itself to the storage list in both dimensions.
        lp.width = -2;
        lp.height = -2;
        window.setAttributes(lp);
        // Kind 0 selects the storage dialog's back-key handling.
        alertDialog.setOnKeyListener(new StorageKeyListener(0));

        return alertDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        // In dialog mode, the content is already set in onCreateDialog, so only the superclass
        // view is returned. Otherwise the same content is built as an inline view.
        if (getShowsDialog()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return createContentView(inflater, container);
        }
    }
}
