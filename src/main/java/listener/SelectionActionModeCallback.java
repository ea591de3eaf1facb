package listener;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.u0_2;

import app.adapter.LoadMoreAdapter;
import app.dalvilor.batch.BatchActionLauncher;
import app.dalvilor.batch.ItemActionCallback;
import app.dalvilor.batch.MediaFile2;
import app.lyric.LyricEditorAdapter;
import app.media.util.AppDirectories;
import app.media2.DialogButtonClickListener;
import app.media2.ExternalFolderPermissionTask;
import app.media2.MainDialogClickListener;

import binding.ViewClickListener;

import bg.n1_2;

import com.code.app.sheetview.SheetView;

import com.code.app.view.base.BaseFragment;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.dalvilor.FileListFragment;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import app.databinding.NumberPickerBinding;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.lyric.LyricLineItem;

import lyrics.LyricLine;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import vf.m_2;

/**
 * One callback serves four screens. The type field decides which class this.fragment is cast to in
 * every method: 0 is MediaListDetailsFragment, 1 is MediaListFragment, 2 is LyricEditorFragment,
 * and any other value is FileListFragment. If the type does not match the fragment, the first
 * callback fails with ClassCastException. Construction itself does not fail.
 */
public final class SelectionActionModeCallback implements ActionMode.Callback {
    public final int type;
    public final BaseFragment fragment;

    /**
     * Nothing here checks that i fits the fragment's class, so callers must pair them as listed on
     * the class.
     */
    public SelectionActionModeCallback(BaseFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        Integer valueOf;
        switch (this.type) {
            case 2:
                if (menuItem != null) {
                    valueOf = Integer.valueOf(menuItem.getItemId());
                } else {
                    valueOf = null;
                }
                if (valueOf == null || valueOf.intValue() != R.id.action_delete) {
                    if (valueOf == null || valueOf.intValue() != R.id.action_select_all) {
                        // The lyric editor reacts only to delete, select all and batch edit. Other
                        // ids fall through.
                        if (valueOf != null && valueOf.intValue() == R.id.action_batch_edit) {
                            // Batch edit only opens with at least one selected line. The dialog is
                            // built only when a binding can be resolved from the inflated root.
                            // Otherwise the click does nothing.
                            LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) this.fragment;
                            if (!lyricEditorFragment.selectedPositions.isEmpty()) {
                                LayoutInflater layoutInflater = lyricEditorFragment.getLayoutInflater();
                                int initMarker4 = NumberPickerBinding.bindingVersion;
                                NumberPickerBinding numberPickerBinding = (NumberPickerBinding) x0.m_2.i(layoutInflater,
                                        R.layout.layout_lyric_batch_edit_time_picker, androidx.databinding.DataBindingUtil.getDefaultComponent());
                                m_2.l(numberPickerBinding, "inflate(...)");
                                x0.m_2 dataBinding = x0.e_2.a(numberPickerBinding.S);
                                if (dataBinding != null) {
                                    // The picker starts from a value of 0 with an empty title. The
                                    // same lyricLineItem is given to the positive button listener
                                    // and bound to the layout, so both refer to one instance.
                                    LyricLine create = new LyricLine();
                                    create.setTime(0L);
                                    create.text = "";
                                    LyricLineItem lyricLineItem = new LyricLineItem(create);
                                    ViewClickListener clickListener = new ViewClickListener(2);
                                    numberPickerBinding.textView.setOnClickListener(clickListener);
                                    // The dialog is built on a context wrapped with the
                                    // AppTheme_Alert style, so it takes that theme rather than the
                                    // activity's default.
                                    ContextThemeWrapper themedContext = new ContextThemeWrapper(lyricEditorFragment.getActivity(), R.style.AppTheme_Alert);
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(themedContext);
                                    dialogBuilder.setTitle(R.string.title_dialog_lyric_batch_edit);
                                    dialogBuilder.setMessage(R.string.message_dialog_lyric_batch_edit);
                                    dialogBuilder.setView(dataBinding.S);
                                    dialogBuilder.setPositiveButton(R.string.btn_adjust,
                                            new MainDialogClickListener(1, lyricEditorFragment, lyricLineItem, numberPickerBinding));
                                    dialogBuilder.setNegativeButton(R.string.btn_cancel, new DialogButtonClickListener(5));
                                    Dialog create2 = dialogBuilder.create();
                                    m_2.h(create2, "AlertDialog.Builder(this\u2026Config)\n        .create()");
                                    create2.show();
                                    dataBinding.o(5, lyricLineItem);
                                    dataBinding.e();
                                }
                            }
                        }
                    } else {
                        // This is the same toggle, applied to lyric lines.
                        LyricEditorFragment lyricEditorFragment2 = (LyricEditorFragment) this.fragment;
                        ArrayList<Integer> selectedPositions6 = lyricEditorFragment2.selectedPositions;
                        int size3 = selectedPositions6.size();
                        LyricEditorAdapter listAdapter10 = lyricEditorFragment2.adapter;
                        if (listAdapter10 == null) {
                            m_2.Q("adapter");
                            throw null;
                        }
                        if (size3 < listAdapter10.a()) {
                            selectedPositions6.clear();
                            LyricEditorAdapter listAdapter11 = lyricEditorFragment2.adapter;
                            if (listAdapter11 == null) {
                                m_2.Q("adapter");
                                throw null;
                            }
                            int itemCount3 = listAdapter11.a();
                            Integer[] numArr3 = new Integer[itemCount3];
                            for (int i7 = 0; i7 < itemCount3; i7++) {
                                numArr3[i7] = i7;
                            }
                            CollectionsKt.addAll(selectedPositions6, numArr3);
                        } else {
                            selectedPositions6.clear();
                        }
                        u0_2 recyclerAdapter3 = lyricEditorFragment2.adapter;
                        if (recyclerAdapter3 == null) {
                            m_2.Q("adapter");
                            throw null;
                        }
                        recyclerAdapter3.d();
                        lyricEditorFragment2.updateActionModeTitle();
                    }
                } else {
                    // For lyric lines, delete removes rows from the adapter directly, with no
                    // confirmation step. The other types do ask first.
                    LyricEditorFragment lyricEditorFragment3 = (LyricEditorFragment) this.fragment;
                    ArrayList<Integer> selectedPositions7 = lyricEditorFragment3.selectedPositions;
                    LyricEditorAdapter listAdapter12 = lyricEditorFragment3.adapter;
                    if (listAdapter12 == null) {
                        m_2.Q("adapter");
                        throw null;
                    }
                    // Walk backwards so removals do not shift positions still to be checked
                    for (int i8 = listAdapter12.a() - 1; -1 < i8; i8--) {
                        // indexOf scans the whole selection for every index, so the work grows
                        // with lines times selected entries. Take a() at 4 with lines 1 and 3
                        // selected: index 3 is removed first, then index 1. Index 1 still points
                        // at the row that was originally selected.
                        if (selectedPositions7.indexOf(Integer.valueOf(i8)) != -1) {
                            LyricEditorAdapter listAdapter13 = lyricEditorFragment3.adapter;
                            if (listAdapter13 == null) {
                                m_2.Q("adapter");
                                throw null;
                            }
                            listAdapter13.removeItem(i8);
                        }
                    }
                    lyricEditorFragment3.updateActionModeTitle();
                }
                return true;
            case 3:
                if (menuItem != null) {
                    valueOf = Integer.valueOf(menuItem.getItemId());
                } else {
                    valueOf = null;
                }
                if (valueOf == null || valueOf.intValue() != R.id.action_delete) {
                    if (valueOf == null || valueOf.intValue() != R.id.action_select_all) {
                        if (valueOf == null || valueOf.intValue() != R.id.action_start_tagging) {
                            if (valueOf == null || valueOf.intValue() != R.id.action_rename_by_tags) {
                                if (valueOf == null || valueOf.intValue() != R.id.action_edit_at_once) {
                                    if (valueOf != null && valueOf.intValue() == R.id.action_delete_tag) {
                                        FileListFragment fileListFragment = (FileListFragment) this.fragment;
                                        SparseArray<MediaFile2> sparseArray = fileListFragment.selectedItems;
                                        if (!(sparseArray.size() == 0)) {
                                            FragmentActivity activity6 = fileListFragment.getActivity();
                                            MainActivity mainActivity11;
                                            if (activity6 instanceof MainActivity) {
                                                mainActivity11 = (MainActivity) activity6;
                                            } else {
                                                mainActivity11 = null;
                                            }
                                            if (mainActivity11 != null) {
                                                // Values are copied in SparseArray index order,
                                                // which is ascending key order. The result of keyAt
                                                // is discarded. arrayList16 then holds each file's
                                                // path at the same index as the file in arrayList15.
                                                ArrayList<MediaFile2> arrayList15 = new ArrayList<>();
                                                int size4 = sparseArray.size();
                                                for (int i9 = 0; i9 < size4; i9++) {
                                                    sparseArray.keyAt(i9);
                                                    arrayList15.add(sparseArray.valueAt(i9));
                                                }
                                                ArrayList arrayList16 = new ArrayList<>(ko.j_2.c0(arrayList15));
                                                for (MediaFile2 mediaFile : arrayList15) {
                                                    arrayList16.add(mediaFile.path);
                                                }
                                                // The trailing 0 here and the 2 used for
                                                // edit-at-once, along with the three-argument form
                                                // used for start_tagging, select different
                                                // BatchActionLauncher constructors. Keep each one
                                                // paired with its menu id.
                                                BatchActionLauncher launcher = new BatchActionLauncher(fileListFragment, mainActivity11, arrayList15, 0);
                                                // The launcher is not run here. It is handed to
                                                // ExternalFolderPermissionTask together with the
                                                // collected paths.
                                                n1_2.U(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity11), null, 0,
                                                        new ExternalFolderPermissionTask(mainActivity11, arrayList16, launcher, null), 3);
                                            }
                                        }
                                    }
                                } else {
                                    // For edit-at-once on files, the steps match delete_tag. Only
                                    // the launcher differs, through its trailing 2.
                                    FileListFragment fileListFragment2 = (FileListFragment) this.fragment;
                                    SparseArray<MediaFile2> sparseArray2 = fileListFragment2.selectedItems;
                                    if (!(sparseArray2.size() == 0)) {
                                        FragmentActivity activity7 = fileListFragment2.getActivity();
                                        MainActivity mainActivity13;
                                        if (activity7 instanceof MainActivity) {
                                            mainActivity13 = (MainActivity) activity7;
                                        } else {
                                            mainActivity13 = null;
                                        }
                                        if (mainActivity13 != null) {
                                            ArrayList<MediaFile2> arrayList17 = new ArrayList<>();
                                            int size5 = sparseArray2.size();
                                            for (int i10 = 0; i10 < size5; i10++) {
                                                sparseArray2.keyAt(i10);
                                                arrayList17.add(sparseArray2.valueAt(i10));
                                            }
                                            ArrayList arrayList18 = new ArrayList<>(ko.j_2.c0(arrayList17));
                                            for (MediaFile2 mediaFile2 : arrayList17) {
                                                arrayList18.add(mediaFile2.path);
                                            }
                                            BatchActionLauncher launcher2 = new BatchActionLauncher(fileListFragment2, mainActivity13, arrayList17, 2);
                                            n1_2.U(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity13), null, 0,
                                                    new ExternalFolderPermissionTask(mainActivity13, arrayList18, launcher2, null), 3);
                                        }
                                    }
                                }
                            } else {
                                FileListFragment fileListFragment3 = (FileListFragment) this.fragment;
                                int initMarker5 = FileListFragment.defaultPosition;
                                fileListFragment3.runBatchAction(null);
                            }
                        } else {
                            // For start tagging on files, the steps are the same, with a
                            // three-argument launcher.
                            FileListFragment fileListFragment4 = (FileListFragment) this.fragment;
                            SparseArray<MediaFile2> sparseArray3 = fileListFragment4.selectedItems;
                            if (!(sparseArray3.size() == 0)) {
                                FragmentActivity activity8 = fileListFragment4.getActivity();
                                MainActivity mainActivity15;
                                if (activity8 instanceof MainActivity) {
                                    mainActivity15 = (MainActivity) activity8;
                                } else {
                                    mainActivity15 = null;
                                }
                                if (mainActivity15 != null) {
                                    ArrayList<MediaFile2> arrayList19 = new ArrayList<>();
                                    int size6 = sparseArray3.size();
                                    for (int i11 = 0; i11 < size6; i11++) {
                                        sparseArray3.keyAt(i11);
                                        arrayList19.add(sparseArray3.valueAt(i11));
                                    }
                                    ArrayList arrayList20 = new ArrayList<>(ko.j_2.c0(arrayList19));
                                    for (MediaFile2 mediaFile3 : arrayList19) {
                                        arrayList20.add(mediaFile3.path);
                                    }
                                    BatchActionLauncher launcher3 = new BatchActionLauncher(mainActivity15, fileListFragment4, arrayList19);
                                    n1_2.U(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity15), null, 0,
                                            new ExternalFolderPermissionTask(mainActivity15, arrayList20, launcher3, null), 3);
                                }
                            }
                        }
                    } else {
                        // This is the file list's select-all toggle. A null fileListController
                        // counts as 0 items, so the selection is then only cleared and never
                        // refilled. Otherwise each non-null item from getItem is handed to
                        // ItemActionCallback with tag 10. Null items are skipped, so the resulting
                        // count can stay below a().
                        FileListFragment fileListFragment5 = (FileListFragment) this.fragment;
                        LoadMoreAdapter listAdapter14 = fileListFragment5.fileListController;
                        int itemCount4 = listAdapter14 != null ? listAdapter14.a() : 0;
                        SparseArray<MediaFile2> sparseArray4 = fileListFragment5.selectedItems;
                        if (sparseArray4.size() < itemCount4) {
                            sparseArray4.clear();
                            LoadMoreAdapter listAdapter15 = fileListFragment5.fileListController;
                            if (listAdapter15 != null) {
                                ItemActionCallback itemActionCallback = new ItemActionCallback(fileListFragment5, 10);
                                int itemCount5 = listAdapter15.a();
                                for (int i12 = 0; i12 < itemCount5; i12++) {
                                    Object item = listAdapter15.getItem(i12);
                                    if (item != null) {
                                        itemActionCallback.invoke(item);
                                    }
                                }
                            }
                        } else {
                            sparseArray4.clear();
                        }
                        u0_2 recyclerAdapter4 = fileListFragment5.fileListController;
                        if (recyclerAdapter4 != null) {
                            recyclerAdapter4.d();
                        }
                        // The title is rebuilt from selectedItems.size() after the toggle. Without
                        // a context, the title is set to null. With no action mode, the title is
                        // left alone.
                        ActionMode actionMode2 = fileListFragment5.actionMode;
                        if (actionMode2 != null) {
                            Context context = fileListFragment5.getContext();
                            actionMode2.setTitle(context != null ? context.getString(R.string.title_selection, Integer.valueOf(sparseArray4.size())) : null);
                        }
                    }
                } else {
                    // Nothing is deleted at this point. The sheet's delete button carries
                    // ItemActionCallback with tag 0. With an empty selection no sheet is shown.
                    FileListFragment fileListFragment6 = (FileListFragment) this.fragment;
                    if (!(fileListFragment6.selectedItems.size() == 0)) {
                        int noValue = SheetView.NO_VALUE;
                        FragmentActivity requireActivity = fileListFragment6.requireActivity();
                        m_2.l(requireActivity, "requireActivity(...)");
                        SheetView inflateSheetView = AppDirectories.inflateSheetView(requireActivity);
                        SheetView.setMessageRes(inflateSheetView, R.string.message_confirm_delete_selected_files, false);
                        SheetView.addButtonRes(inflateSheetView, R.string.action_delete, R.drawable.ic_delete_black_24dp, false, null,
                                new ItemActionCallback(fileListFragment6, 0));
                        inflateSheetView.addSpace(16.0f);
                        inflateSheetView.showSheet(null);
                    }
                }
                return true;
            // Types 0 and 1 (the song lists) are in the not-built remainder under
            // src/pending/java.
            default:
                return false;
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        switch (this.type) {
            case 2: {
                // The lyric editor inflates no menu here. Its menu comes from onPrepareActionMode.
                LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) this.fragment;
                lyricEditorFragment.actionMode = actionMode;
                u0_2 recyclerAdapter = lyricEditorFragment.adapter;
                if (recyclerAdapter == null) {
                    m_2.Q("adapter");
                    throw null;
                }
                recyclerAdapter.d();
                break;
            }
            case 3: {
                if (menu != null) {
                    menu.clear();
                    if (actionMode != null) {
                        MenuInflater menuInflater3 = actionMode.getMenuInflater();
                        if (menuInflater3 != null) {
                            menuInflater3.inflate(R.menu.menu_media_list_action_mode, menu);
                        }
                    }
                }
                FileListFragment fileListFragment = (FileListFragment) this.fragment;
                LoadMoreAdapter loadMoreAdapter3 = fileListFragment.fileListController;
                // The file list tolerates a null fileListController here and in
                // onDestroyActionMode. The other types throw instead when their adapter is null.
                if (loadMoreAdapter3 != null) {
                    loadMoreAdapter3.setLoadMoreEnabled(false);
                }
                fileListFragment.actionMode = actionMode;
                break;
            }
            default:
                break;
        }
        // Returning true lets the action mode start for every type.
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        switch (this.type) {
            case 2: {
                LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) this.fragment;
                lyricEditorFragment.selectedPositions.clear();
                u0_2 recyclerAdapter3 = lyricEditorFragment.adapter;
                if (recyclerAdapter3 == null) {
                    m_2.Q("adapter");
                    throw null;
                }
                recyclerAdapter3.d();
                lyricEditorFragment.actionMode = null;
                return;
            }
            case 3: {
                FileListFragment fileListFragment = (FileListFragment) this.fragment;
                fileListFragment.selectedItems.clear();
                LoadMoreAdapter loadMoreAdapter3 = fileListFragment.fileListController;
                if (loadMoreAdapter3 != null) {
                    loadMoreAdapter3.setLoadMoreEnabled(true);
                }
                u0_2 recyclerAdapter4 = fileListFragment.fileListController;
                if (recyclerAdapter4 != null) {
                    recyclerAdapter4.d();
                }
                fileListFragment.actionMode = null;
                return;
            }
            default:
                return;
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Only type 2 builds its menu here. Prepare can run many times for one mode, and clearing
        // first stops the lyric menu from being added again on each pass.
        switch (this.type) {
            case 2:
                if (menu != null) {
                    menu.clear();
                    if (actionMode != null) {
                        MenuInflater menuInflater = actionMode.getMenuInflater();
                        if (menuInflater != null) {
                            menuInflater.inflate(R.menu.menu_lyric_editor_action_mode, menu);
                        }
                    }
                }
                break;
        }
        // Returning true tells the framework the menu may have changed. Every type does this, even
        // when nothing was touched.
        return true;
    }
}
