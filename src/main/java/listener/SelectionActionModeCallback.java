/*
 * Drives the contextual selection toolbar for four fragment classes, choosing behavior from the
 * integer type: 0 for MediaListDetailsFragment, 1 for MediaListFragment, 2 for LyricEditorFragment
 * and 3 for FileListFragment. Android calls onCreateActionMode when the mode starts,
 * onPrepareActionMode before the menu is shown, onActionItemClicked for each tapped item and
 * onDestroyActionMode when the mode ends. On start the callback stores the ActionMode in the
 * fragment's actionMode field, and on finish it sets that field back to null. The selection
 * belongs to the fragment (selectedPositions, or selectedItems for type 3); this class reads it,
 * rebuilds it for select all, and clears it on destroy. Most actions turn the selection into a
 * list of items, then hand that list and a follow-up action object to a helper for the host
 * MainActivity.
 */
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

import androidx.fragment.app.Fragment;
import app.cover.CoverActions;
import app.library.actions.BatchActionLambda;
import app.media2.MediaActions;
import com.code.app.view.custom.SwipeableViewPager;
import com.code.app.view.custom.SwitchableTabLayout;
import com.code.app.view.main.library.LibraryFragment;
import com.code.app.view.main.library.details.MediaListDetailsFragment;
import com.code.app.view.main.library.medialist.MediaListFragment;
import com.code.domain.app.model.MediaData;
import databinding.FragmentLibraryBinding;
import kotlin.Unit;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One instance serves one fragment for the life of one action mode. Every callback starts by
 * switching on type and casting fragment, so the pairing chosen at construction decides all later
 * behavior.
 */
public final class SelectionActionModeCallback implements ActionMode.Callback {
    /**
     * Picks the branch in every callback. Values 0 to 3 each name the class that fragment is cast
     * to. Any other value makes onActionItemClicked return false, while the other three callbacks
     * do nothing beyond their normal return.
     */
    public final int type;
    /**
     * Owns the selection state, the adapter and the actionMode field that the callbacks read and
     * write. It is cast to the class chosen by type on each call, so a mismatched pairing throws
     * ClassCastException at the first callback that reaches the cast.
     */
    public final BaseFragment fragment;

    /**
     * Both values are stored unchecked. The fragment and type only meet when a callback casts.
     */
    public SelectionActionModeCallback(BaseFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    /**
     * Dispatches the tapped item by its id within the branch for type. For types 0 to 3 it returns
     * true whether or not an id matched and even when menuItem is null; only an unknown type
     * returns false and leaves the click unhandled.
     */
    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // The id is boxed so a null menuItem can be carried as null. Every comparison below then
        // fails, and the branch falls through without acting.
        Integer valueOf;
        switch (this.type) {
            case 0:
                if (menuItem != null) {
                    valueOf = Integer.valueOf(menuItem.getItemId());
                } else {
                    valueOf = null;
                }
                // Ids are tested in a fixed nested chain: delete, select all, start tagging,
                // rename by tags, edit at once, then delete tag. Each action sits in the else part
                // of its own test, so the code for an id lies far below the line that tests it.
                // Keep this in mind when adding an id.
                if (valueOf == null || valueOf.intValue() != R.id.action_delete) {
                    if (valueOf == null || valueOf.intValue() != R.id.action_select_all) {
                        if (valueOf == null || valueOf.intValue() != R.id.action_start_tagging) {
                            if (valueOf == null || valueOf.intValue() != R.id.action_rename_by_tags) {
                                if (valueOf == null || valueOf.intValue() != R.id.action_edit_at_once) {
                                    if (valueOf != null && valueOf.intValue() == R.id.action_delete_tag) {
                                        // Delete tag is handed straight to the fragment. This
                                        // class does not read the selection for it; deleteTags
                                        // receives only null.
                                        MediaListDetailsFragment mediaListDetailsFragment = (MediaListDetailsFragment) this.fragment;
                                        int initMarker = 0;
                                        mediaListDetailsFragment.deleteTags(null);
                                    }
                                } else {
                                    // Edit at once gathers the selected media items. If the host
                                    // is a MainActivity, it passes them to runWithMediaUrls with a
                                    // follow-up that builds CoverActions in mode 3 and invokes it.
                                    MediaListDetailsFragment mediaListDetailsFragment2 = (MediaListDetailsFragment) this.fragment;
                                    // An empty selection ends the branch without any message to
                                    // the user.
                                    if (!mediaListDetailsFragment2.selectedPositions.isEmpty()) {
                                        ArrayList<MediaData> arrayList2 = new ArrayList<>();
                                        // Positions are visited in the order they sit in
                                        // selectedPositions, so the item list follows insertion
                                        // order rather than list order. After select all, the two
                                        // orders match because positions were added in ascending
                                        // order.
                                        for (Integer num : mediaListDetailsFragment2.selectedPositions) {
                                            int intValue = num.intValue();
                                            LoadMoreAdapter listAdapter = mediaListDetailsFragment2.adapter;
                                            // The adapter field is read as a Kotlin lateinit
                                            // property. If it was never assigned, Intrinsics
                                            // throws UninitializedPropertyAccessException naming
                                            // adapter, and the action stops part way through.
                                            if (listAdapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }
                                            // A position whose item comes back null is skipped, so
                                            // the list can hold fewer entries than the selection.
                                            // It is never padded with nulls.
                                            MediaData mediaData = (MediaData) listAdapter.getItem(intValue);
                                            if (mediaData != null) {
                                                arrayList2.add(mediaData);
                                            }
                                        }
                                        // An activity that is not a MainActivity makes the action
                                        // a silent no-op. So does a detached fragment, whose
                                        // getActivity() returns null.
                                        FragmentActivity activity = mediaListDetailsFragment2.getActivity();
                                        MainActivity mainActivity = null;
                                        if (activity instanceof MainActivity) {
                                            mainActivity = (MainActivity) activity;
                                        }
                                        if (mainActivity != null) {
                                            // mainActivity is assigned twice above, so it is not
                                            // effectively final. The lambda below needs this extra
                                            // final-in-practice copy to capture it.
                                            MainActivity host = mainActivity;
                                            // The lambda is given to runWithMediaUrls rather than
                                            // run here. It captures the fragment, host and item
                                            // list, and returns Unit.INSTANCE as the callback's
                                            // result type requires.
                                            MediaActions.runWithMediaUrls(mainActivity, arrayList2, () -> {
                                                new CoverActions(3, mediaListDetailsFragment2, host, arrayList2).invoke();
                                                return Unit.INSTANCE;
                                            });
                                        }
                                    }
                                }
                            } else {
                                // Rename by tags calls editTags with a null argument. The
                                // selection is not read in this class for this id.
                                MediaListDetailsFragment mediaListDetailsFragment3 = (MediaListDetailsFragment) this.fragment;
                                int initMarker2 = 0;
                                mediaListDetailsFragment3.editTags(null);
                            }
                        } else {
                            // Start tagging gathers items the same way as edit at once. Here the
                            // MainActivity check comes before the loop, so no list is built when
                            // the host does not qualify.
                            MediaListDetailsFragment mediaListDetailsFragment4 = (MediaListDetailsFragment) this.fragment;
                            ArrayList<Integer> selectedPositions = mediaListDetailsFragment4.selectedPositions;
                            if (!selectedPositions.isEmpty()) {
                                FragmentActivity activity2 = mediaListDetailsFragment4.getActivity();
                                MainActivity mainActivity3;
                                if (activity2 instanceof MainActivity) {
                                    mainActivity3 = (MainActivity) activity2;
                                } else {
                                    mainActivity3 = null;
                                }
                                if (mainActivity3 != null) {
                                    ArrayList<MediaData> arrayList5 = new ArrayList<>();
                                    for (Integer num2 : selectedPositions) {
                                        int intValue2 = num2.intValue();
                                        LoadMoreAdapter listAdapter2 = mediaListDetailsFragment4.adapter;
                                        if (listAdapter2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                        MediaData mediaData2 = (MediaData) listAdapter2.getItem(intValue2);
                                        if (mediaData2 != null) {
                                            arrayList5.add(mediaData2);
                                        }
                                    }
                                    // The follow-up is a MediaListTaskAction in mode 1 holding the
                                    // fragment and the gathered items. It is passed as an object,
                                    // not run here.
                                    MediaActions.runWithMediaUrls(mainActivity3, arrayList5,
                                            new MediaListTaskAction(mediaListDetailsFragment4, arrayList5, 1));
                                }
                            }
                        }
                    } else {
                        // Select all works as a toggle decided by count alone. If fewer positions
                        // are selected than the value of a() on the adapter, the selection becomes
                        // every position from 0 to that value minus 1; otherwise it is emptied.
                        // With 2 of 5 selected it becomes [0, 1, 2, 3, 4], and a second tap with 5
                        // of 5 selected clears it.
                        MediaListDetailsFragment mediaListDetailsFragment5 = (MediaListDetailsFragment) this.fragment;
                        ArrayList<Integer> selectedPositions2 = mediaListDetailsFragment5.selectedPositions;
                        int size = selectedPositions2.size();
                        LoadMoreAdapter listAdapter3 = mediaListDetailsFragment5.adapter;
                        if (listAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        if (size < listAdapter3.a()) {
                            // The list is cleared before it is refilled, so no position can appear
                            // twice after addAll.
                            selectedPositions2.clear();
                            LoadMoreAdapter listAdapter4 = mediaListDetailsFragment5.adapter;
                            if (listAdapter4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            int itemCount = listAdapter4.a();
                            // Positions are boxed into an Integer array so CollectionsKt.addAll
                            // can append them all in one call, in ascending order.
                            Integer[] numArr = new Integer[itemCount];
                            for (int i3 = 0; i3 < itemCount; i3++) {
                                numArr[i3] = i3;
                            }
                            CollectionsKt.addAll(selectedPositions2, numArr);
                        } else {
                            selectedPositions2.clear();
                        }
                        // After either outcome, d() is called on the same adapter object through
                        // its base type u0_2, and then the fragment refreshes its selection title.
                        // Both run even when the selection did not change in size.
                        u0_2 recyclerAdapter = mediaListDetailsFragment5.adapter;
                        if (recyclerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        recyclerAdapter.d();
                        mediaListDetailsFragment5.updateSelectionTitle();
                    }
                } else {
                    // Delete passes the fragment's live selectedPositions list itself, not a copy,
                    // to confirmDeleteSelected. Any later change to the list is visible through
                    // that reference.
                    MediaListDetailsFragment mediaListDetailsFragment6 = (MediaListDetailsFragment) this.fragment;
                    mediaListDetailsFragment6.confirmDeleteSelected(mediaListDetailsFragment6.selectedPositions);
                }
                // Reached for every id in this branch, matched or not, so the mode never treats a
                // type 0 click as unhandled.
                return true;
            // Type 1 uses the same id chain as type 0, applied to MediaListFragment. Delete and
            // select all behave the same. Rename by tags, edit at once, start tagging and delete
            // tag differ, and the last three each end in a BatchActionLambda.
            case 1:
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
                                        // Delete tag gathers the selected items for a MainActivity
                                        // host. The three BatchActionLambda calls in this branch
                                        // pass the same three values (activity, item list,
                                        // fragment) in different orders. Keep each order as
                                        // written, because the order is all that tells the three
                                        // calls apart.
                                        MediaListFragment mediaListFragment = (MediaListFragment) this.fragment;
                                        ArrayList<Integer> arrayList7 = mediaListFragment.selectedPositions;
                                        // An empty selection skips the whole action, including the
                                        // activity check.
                                        if (!arrayList7.isEmpty()) {
                                            FragmentActivity activity3 = mediaListFragment.getActivity();
                                            MainActivity mainActivity5;
                                            if (activity3 instanceof MainActivity) {
                                                mainActivity5 = (MainActivity) activity3;
                                            } else {
                                                mainActivity5 = null;
                                            }
                                            if (mainActivity5 != null) {
                                                ArrayList<MediaData> arrayList8 = new ArrayList<>();
                                                for (Integer num3 : arrayList7) {
                                                    int intValue3 = num3.intValue();
                                                    LoadMoreAdapter listAdapter5 = mediaListFragment.adapter;
                                                    if (listAdapter5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                        throw null;
                                                    }
                                                    // Null items are dropped, so the list handed on may
                                                    // be shorter than the selection, or empty if every
                                                    // item is null.
                                                    MediaData mediaData3 = (MediaData) listAdapter5.getItem(intValue3);
                                                    if (mediaData3 != null) {
                                                        arrayList8.add(mediaData3);
                                                    }
                                                }
                                                // The follow-up here receives activity, list,
                                                // fragment, in that order.
                                                MediaActions.runWithMediaUrls(mainActivity5, arrayList8,
                                                        new BatchActionLambda(mainActivity5, arrayList8, mediaListFragment));
                                            }
                                        }
                                    }
                                } else {
                                    // Edit at once gathers items the same way. Its
                                    // BatchActionLambda receives fragment, activity, list.
                                    MediaListFragment mediaListFragment2 = (MediaListFragment) this.fragment;
                                    ArrayList<Integer> arrayList10 = mediaListFragment2.selectedPositions;
                                    if (!arrayList10.isEmpty()) {
                                        FragmentActivity activity4 = mediaListFragment2.getActivity();
                                        MainActivity mainActivity7;
                                        if (activity4 instanceof MainActivity) {
                                            mainActivity7 = (MainActivity) activity4;
                                        } else {
                                            mainActivity7 = null;
                                        }
                                        if (mainActivity7 != null) {
                                            ArrayList<MediaData> arrayList11 = new ArrayList<>();
                                            for (Integer num4 : arrayList10) {
                                                int intValue4 = num4.intValue();
                                                LoadMoreAdapter listAdapter6 = mediaListFragment2.adapter;
                                                if (listAdapter6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                    throw null;
                                                }
                                                MediaData mediaData4 = (MediaData) listAdapter6.getItem(intValue4);
                                                if (mediaData4 != null) {
                                                    arrayList11.add(mediaData4);
                                                }
                                            }
                                            // The list passed to runWithMediaUrls is the same
                                            // object captured by the BatchActionLambda, so both
                                            // see one list.
                                            MediaActions.runWithMediaUrls(mainActivity7, arrayList11,
                                                    new BatchActionLambda(mediaListFragment2, mainActivity7, arrayList11));
                                        }
                                    }
                                }
                            } else {
                                // Rename by tags calls shareSelectedFiles with a null argument.
                                // The selection is not read in this class for this id.
                                MediaListFragment mediaListFragment3 = (MediaListFragment) this.fragment;
                                int initMarker3 = MediaListFragment.DEFAULT_VALUE;
                                mediaListFragment3.shareSelectedFiles(null);
                            }
                        } else {
                            // Start tagging gathers items again. Its BatchActionLambda receives
                            // activity, fragment, list.
                            MediaListFragment mediaListFragment4 = (MediaListFragment) this.fragment;
                            ArrayList<Integer> selectedPositions4 = mediaListFragment4.selectedPositions;
                            if (!selectedPositions4.isEmpty()) {
                                FragmentActivity activity5 = mediaListFragment4.getActivity();
                                MainActivity mainActivity9;
                                if (activity5 instanceof MainActivity) {
                                    mainActivity9 = (MainActivity) activity5;
                                } else {
                                    mainActivity9 = null;
                                }
                                if (mainActivity9 != null) {
                                    ArrayList<MediaData> arrayList13 = new ArrayList<>();
                                    for (Integer num5 : selectedPositions4) {
                                        int intValue5 = num5.intValue();
                                        LoadMoreAdapter listAdapter7 = mediaListFragment4.adapter;
                                        if (listAdapter7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                        MediaData mediaData5 = (MediaData) listAdapter7.getItem(intValue5);
                                        if (mediaData5 != null) {
                                            arrayList13.add(mediaData5);
                                        }
                                    }
                                    MediaActions.runWithMediaUrls(mainActivity9, arrayList13,
                                            new BatchActionLambda(mainActivity9, mediaListFragment4, arrayList13));
                                }
                            }
                        }
                    } else {
                        // This is the same count-based toggle as type 0. With 0 of 3 selected, the
                        // selection becomes [0, 1, 2]. When a() gives 0 the test 0 < 0 fails, so
                        // the selection is simply cleared.
                        MediaListFragment mediaListFragment5 = (MediaListFragment) this.fragment;
                        ArrayList<Integer> selectedPositions5 = mediaListFragment5.selectedPositions;
                        int size2 = selectedPositions5.size();
                        LoadMoreAdapter listAdapter8 = mediaListFragment5.adapter;
                        if (listAdapter8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        if (size2 < listAdapter8.a()) {
                            selectedPositions5.clear();
                            LoadMoreAdapter listAdapter9 = mediaListFragment5.adapter;
                            if (listAdapter9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            int itemCount2 = listAdapter9.a();
                            Integer[] numArr2 = new Integer[itemCount2];
                            for (int i6 = 0; i6 < itemCount2; i6++) {
                                numArr2[i6] = i6;
                            }
                            CollectionsKt.addAll(selectedPositions5, numArr2);
                        } else {
                            selectedPositions5.clear();
                        }
                        u0_2 recyclerAdapter2 = mediaListFragment5.adapter;
                        if (recyclerAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        recyclerAdapter2.d();
                        // The title refresh follows d(), matching the order used by type 0.
                        mediaListFragment5.updateSelectionTitle();
                    }
                } else {
                    // As in type 0, the live selection list is handed over without copying.
                    MediaListFragment mediaListFragment6 = (MediaListFragment) this.fragment;
                    mediaListFragment6.confirmDeleteSelected(mediaListFragment6.selectedPositions);
                }
                return true;
            // Type 2 recognises only delete, select all and batch edit. The other ids fall through
            // silently. Its menu is built in onPrepareActionMode, not onCreateActionMode.
            case 2:
                if (menuItem != null) {
                    valueOf = Integer.valueOf(menuItem.getItemId());
                } else {
                    valueOf = null;
                }
                if (valueOf == null || valueOf.intValue() != R.id.action_delete) {
                    if (valueOf == null || valueOf.intValue() != R.id.action_select_all) {
                        // Batch edit opens a dialog with a time picker, and only when at least one
                        // line is selected. No lines change in this method.
                        if (valueOf != null && valueOf.intValue() == R.id.action_batch_edit) {
                            LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) this.fragment;
                            if (!lyricEditorFragment.selectedPositions.isEmpty()) {
                                LayoutInflater layoutInflater = lyricEditorFragment.getLayoutInflater();
                                int initMarker4 = NumberPickerBinding.bindingVersion;
                                // The picker layout is inflated into a NumberPickerBinding using
                                // the default data-binding component. checkNotNullExpressionValue
                                // throws if the result is null.
                                NumberPickerBinding numberPickerBinding = (NumberPickerBinding) x0.m_2.i(layoutInflater,
                                        R.layout.layout_lyric_batch_edit_time_picker, androidx.databinding.DataBindingUtil.getDefaultComponent());
                                Intrinsics.checkNotNullExpressionValue(numberPickerBinding, "inflate(...)");
                                // The binding's root S is passed to x0.e_2.a. The dialog is built
                                // only when that call returns a non-null x0.m_2, whose own S
                                // becomes the dialog's content view.
                                x0.m_2 dataBinding = x0.e_2.a(numberPickerBinding.S);
                                if (dataBinding != null) {
                                    // A blank LyricLine with time 0 and empty text is wrapped in a
                                    // LyricLineItem. The same item object goes to the
                                    // positive-button listener and, later, to the binding, so both
                                    // refer to one instance.
                                    LyricLine create = new LyricLine();
                                    create.setTime(0L);
                                    create.text = "";
                                    LyricLineItem lyricLineItem = new LyricLineItem(create);
                                    // Taps on the picker's textView go to a ViewClickListener in
                                    // mode 2. This is set before the dialog exists.
                                    ViewClickListener clickListener = new ViewClickListener(2);
                                    numberPickerBinding.textView.setOnClickListener(clickListener);
                                    // The dialog is themed by wrapping the fragment's activity in
                                    // AppTheme_Alert, not by passing a theme to the builder.
                                    ContextThemeWrapper themedContext = new ContextThemeWrapper(lyricEditorFragment.getActivity(), R.style.AppTheme_Alert);
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(themedContext);
                                    dialogBuilder.setTitle(R.string.title_dialog_lyric_batch_edit);
                                    dialogBuilder.setMessage(R.string.message_dialog_lyric_batch_edit);
                                    dialogBuilder.setView(dataBinding.S);
                                    // The positive button's MainDialogClickListener in mode 1
                                    // holds the fragment, the shared item and the picker binding.
                                    // The negative button's DialogButtonClickListener holds only
                                    // mode 5.
                                    dialogBuilder.setPositiveButton(R.string.btn_adjust,
                                            new MainDialogClickListener(1, lyricEditorFragment, lyricLineItem, numberPickerBinding));
                                    dialogBuilder.setNegativeButton(R.string.btn_cancel, new DialogButtonClickListener(5));
                                    // create() and show() come before the binding calls below. So
                                    // o(5, lyricLineItem) and e() act on a view that the shown
                                    // dialog already holds.
                                    Dialog create2 = dialogBuilder.create();
                                    Intrinsics.checkExpressionValueIsNotNull(create2, "AlertDialog.Builder(this\u2026Config)\n        .create()");
                                    create2.show();
                                    dataBinding.o(5, lyricLineItem);
                                    dataBinding.e();
                                }
                            }
                        }
                    } else {
                        // This is the same select-all toggle, applied to the LyricEditorAdapter.
                        // The fragment's updateActionModeTitle replaces the selection-title call
                        // used by the media lists.
                        LyricEditorFragment lyricEditorFragment2 = (LyricEditorFragment) this.fragment;
                        ArrayList<Integer> selectedPositions6 = lyricEditorFragment2.selectedPositions;
                        int size3 = selectedPositions6.size();
                        LyricEditorAdapter listAdapter10 = lyricEditorFragment2.adapter;
                        if (listAdapter10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        if (size3 < listAdapter10.a()) {
                            selectedPositions6.clear();
                            LyricEditorAdapter listAdapter11 = lyricEditorFragment2.adapter;
                            if (listAdapter11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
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
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        recyclerAdapter3.d();
                        // The title is refreshed after d() on the adapter, as in the other
                        // branches.
                        lyricEditorFragment2.updateActionModeTitle();
                    }
                } else {
                    // Delete removes lines at once, with no confirmation step. Each position from
                    // a() minus 1 down to 0 that appears in selectedPositions goes through
                    // removeItem. With selection [1, 3] in a five-line list, 3 is removed first
                    // and then 1, so 1 still names the original second line.
                    LyricEditorFragment lyricEditorFragment3 = (LyricEditorFragment) this.fragment;
                    ArrayList<Integer> selectedPositions7 = lyricEditorFragment3.selectedPositions;
                    LyricEditorAdapter listAdapter12 = lyricEditorFragment3.adapter;
                    if (listAdapter12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Walk backwards so removals do not shift positions still to be checked
                    for (int i8 = listAdapter12.a() - 1; -1 < i8; i8--) {
                        // indexOf scans the whole selection list at each step, so the work grows
                        // with list length times selection size. A selected position at or above
                        // the starting value is never visited.
                        if (selectedPositions7.indexOf(Integer.valueOf(i8)) != -1) {
                            LyricEditorAdapter listAdapter13 = lyricEditorFragment3.adapter;
                            if (listAdapter13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            listAdapter13.removeItem(i8);
                        }
                    }
                    // The title refresh runs once, after all removals.
                    lyricEditorFragment3.updateActionModeTitle();
                }
                return true;
            // Type 3 holds its selection in a SparseArray of MediaFile2 rather than a position
            // list. Its adapter field, fileListController, is null-checked inline and skipped when
            // null, instead of throwing.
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
                                    // Delete tag copies the selected files out of the SparseArray
                                    // and maps them to their paths. It then starts an
                                    // ExternalFolderPermissionTask with those paths and a
                                    // BatchActionLauncher in mode 0.
                                    if (valueOf != null && valueOf.intValue() == R.id.action_delete_tag) {
                                        FileListFragment fileListFragment = (FileListFragment) this.fragment;
                                        SparseArray<MediaFile2> sparseArray = fileListFragment.selectedItems;
                                        // The size test stands in for an isEmpty check. An empty
                                        // SparseArray ends the action.
                                        if (!(sparseArray.size() == 0)) {
                                            FragmentActivity activity6 = fileListFragment.getActivity();
                                            MainActivity mainActivity11;
                                            if (activity6 instanceof MainActivity) {
                                                mainActivity11 = (MainActivity) activity6;
                                            } else {
                                                mainActivity11 = null;
                                            }
                                            if (mainActivity11 != null) {
                                                ArrayList<MediaFile2> arrayList15 = new ArrayList<>();
                                                // SparseArray keeps its keys sorted, so index order
                                                // here is ascending key order. The file list follows
                                                // the keys, not the order in which files were
                                                // selected.
                                                int size4 = sparseArray.size();
                                                for (int i9 = 0; i9 < size4; i9++) {
                                                    sparseArray.keyAt(i9);
                                                    arrayList15.add(sparseArray.valueAt(i9));
                                                }
                                                // collectionSizeOrDefault returns the list's own
                                                // size here because its argument is a Collection.
                                                // The default of 10 would apply only to a
                                                // non-collection Iterable.
                                                ArrayList arrayList16 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList15, 10));
                                                for (MediaFile2 mediaFile : arrayList15) {
                                                    // Paths are gathered in the same order as the file
                                                    // list, so index i in both lists refers to the same
                                                    // file.
                                                    arrayList16.add(mediaFile.path);
                                                }
                                                // The launcher holds the fragment, the activity, the
                                                // file list and mode 0. It is given to the task, not
                                                // run here.
                                                BatchActionLauncher launcher = new BatchActionLauncher(fileListFragment, mainActivity11, arrayList15, 0);
                                                // The coroutine is launched on the activity's
                                                // lifecycleScope, so it is cancelled when the
                                                // activity is destroyed. Work after its first
                                                // suspension continues after this method has
                                                // returned true.
                                                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity11), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExternalFolderPermissionTask(mainActivity11, arrayList16, launcher, null));
                                            }
                                        }
                                    }
                                } else {
                                    // Edit at once follows the same path. Only the launcher mode
                                    // differs: 2 instead of 0.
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
                                            ArrayList arrayList18 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList17, 10));
                                            for (MediaFile2 mediaFile2 : arrayList17) {
                                                arrayList18.add(mediaFile2.path);
                                            }
                                            BatchActionLauncher launcher2 = new BatchActionLauncher(fileListFragment2, mainActivity13, arrayList17, 2);
                                            BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity13), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExternalFolderPermissionTask(mainActivity13, arrayList18, launcher2, null));
                                        }
                                    }
                                }
                            } else {
                                // Rename by tags calls runBatchAction with a null argument. The
                                // selected files are not read here for this id.
                                FileListFragment fileListFragment3 = (FileListFragment) this.fragment;
                                int initMarker5 = FileListFragment.defaultPosition;
                                fileListFragment3.runBatchAction(null);
                            }
                        } else {
                            // Start tagging follows the same path, but its BatchActionLauncher is
                            // built with the three-argument constructor taking activity, fragment
                            // and files, with no mode.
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
                                    ArrayList arrayList20 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList19, 10));
                                    for (MediaFile2 mediaFile3 : arrayList19) {
                                        arrayList20.add(mediaFile3.path);
                                    }
                                    BatchActionLauncher launcher3 = new BatchActionLauncher(mainActivity15, fileListFragment4, arrayList19);
                                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity15), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExternalFolderPermissionTask(mainActivity15, arrayList20, launcher3, null));
                                }
                            }
                        }
                    } else {
                        // Select all takes a count of 0 when fileListController is null, and then
                        // the selection is always cleared. Otherwise, if fewer files are selected
                        // than a() returns, the selection is emptied. Each non-null item at
                        // positions 0 to a() minus 1 is then passed to an ItemActionCallback in
                        // mode 10; this code never writes the SparseArray directly.
                        FileListFragment fileListFragment5 = (FileListFragment) this.fragment;
                        LoadMoreAdapter listAdapter14 = fileListFragment5.fileListController;
                        int itemCount4 = listAdapter14 != null ? listAdapter14.a() : 0;
                        SparseArray<MediaFile2> sparseArray4 = fileListFragment5.selectedItems;
                        if (sparseArray4.size() < itemCount4) {
                            sparseArray4.clear();
                            LoadMoreAdapter listAdapter15 = fileListFragment5.fileListController;
                            if (listAdapter15 != null) {
                                // One callback instance is created and reused for every item in
                                // the loop.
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
                        // d() is called only when the controller exists. A null controller skips
                        // it without error.
                        u0_2 recyclerAdapter4 = fileListFragment5.fileListController;
                        if (recyclerAdapter4 != null) {
                            recyclerAdapter4.d();
                        }
                        // The title is formatted from R.string.title_selection using the selection
                        // size after the change. With 3 files selected, the size 3 is passed as
                        // the format argument. If the fragment has no context, the title is set to
                        // null, and if no mode is stored it is not set at all.
                        ActionMode actionMode2 = fileListFragment5.actionMode;
                        if (actionMode2 != null) {
                            Context context = fileListFragment5.getContext();
                            actionMode2.setTitle(context != null ? context.getString(R.string.title_selection, Integer.valueOf(sparseArray4.size())) : null);
                        }
                    }
                } else {
                    // Delete asks first. requireActivity throws IllegalStateException if the
                    // fragment is not attached. The sheet shows a confirmation message and a
                    // delete button whose action is an ItemActionCallback in mode 0; no files are
                    // touched in this method.
                    FileListFragment fileListFragment6 = (FileListFragment) this.fragment;
                    if (!(fileListFragment6.selectedItems.size() == 0)) {
                        int noValue = SheetView.NO_VALUE;
                        FragmentActivity requireActivity = fileListFragment6.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // The sheet view comes from AppDirectories.inflateSheetView for the
                        // activity. The message, button, spacing and show calls below all act on
                        // this one instance.
                        SheetView inflateSheetView = AppDirectories.inflateSheetView(requireActivity);
                        SheetView.setMessageRes(inflateSheetView, R.string.message_confirm_delete_selected_files, false);
                        SheetView.addButtonRes(inflateSheetView, R.string.action_delete, R.drawable.ic_delete_black_24dp, false, null,
                                new ItemActionCallback(fileListFragment6, 0));
                        inflateSheetView.addSpace(16.0f);
                        // The sheet is shown last, after the message, button and spacing are
                        // added.
                        inflateSheetView.showSheet(null);
                    }
                }
                return true;
            // Unknown types leave the click unhandled, so Android may offer it to other handlers.
            default:
                return false;
        }
    }

    /**
     * Starts the mode. For types 0, 1 and 3 it inflates the shared media list menu and turns off
     * the adapter's load-more. For every type it stores the ActionMode in the fragment. It always
     * returns true, so Android starts the mode for every type value.
     */
    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        switch (this.type) {
            case 0: {
                // The menu is cleared before inflating so its items are not added twice if the
                // menu already holds entries. A null menu or action mode skips inflation but not
                // the rest of the branch.
                if (menu != null) {
                    menu.clear();
                    if (actionMode != null) {
                        MenuInflater menuInflater = actionMode.getMenuInflater();
                        if (menuInflater != null) {
                            menuInflater.inflate(R.menu.menu_media_list_action_mode, menu);
                        }
                    }
                }
                MediaListDetailsFragment mediaListDetailsFragment = (MediaListDetailsFragment) this.fragment;
                LoadMoreAdapter loadMoreAdapter = mediaListDetailsFragment.adapter;
                if (loadMoreAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Load-more stays off for the whole mode. onDestroyActionMode turns it back on.
                loadMoreAdapter.setLoadMoreEnabled(false);
                // The stored mode lets the fragment reach the bar. onDestroyActionMode sets this
                // field back to null.
                mediaListDetailsFragment.actionMode = actionMode;
                break;
            }
            case 1: {
                if (menu != null) {
                    menu.clear();
                    if (actionMode != null) {
                        MenuInflater menuInflater2 = actionMode.getMenuInflater();
                        if (menuInflater2 != null) {
                            menuInflater2.inflate(R.menu.menu_media_list_action_mode, menu);
                        }
                    }
                }
                MediaListFragment mediaListFragment = (MediaListFragment) this.fragment;
                LoadMoreAdapter loadMoreAdapter2 = mediaListFragment.adapter;
                if (loadMoreAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                loadMoreAdapter2.setLoadMoreEnabled(false);
                mediaListFragment.actionMode = actionMode;
                // When type 1's fragment sits inside a LibraryFragment, tab switching and page
                // swiping are locked while the mode is active. A different parent skips this. A
                // missing binding throws UninitializedPropertyAccessException.
                Fragment parentFragment = mediaListFragment.getParentFragment();
                LibraryFragment libraryFragment;
                if (parentFragment instanceof LibraryFragment) {
                    libraryFragment = (LibraryFragment) parentFragment;
                } else {
                    libraryFragment = null;
                }
                if (libraryFragment != null) {
                    FragmentLibraryBinding libraryBinding = libraryFragment.binding;
                    if (libraryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwitchableTabLayout) libraryBinding.tabLayout).setSwitchable(false);
                    FragmentLibraryBinding libraryBinding2 = libraryFragment.binding;
                    if (libraryBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeableViewPager) libraryBinding2.viewPager).setSwipeLocked(true);
                }
                break;
            }
            case 2: {
                // No menu is inflated for type 2 here; onPrepareActionMode builds it. The mode is
                // stored first, and then d() is called on the adapter.
                LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) this.fragment;
                lyricEditorFragment.actionMode = actionMode;
                u0_2 recyclerAdapter = lyricEditorFragment.adapter;
                if (recyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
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
                // A null controller skips only the load-more call. The mode is still stored in the
                // fragment.
                LoadMoreAdapter loadMoreAdapter3 = fileListFragment.fileListController;
                if (loadMoreAdapter3 != null) {
                    loadMoreAdapter3.setLoadMoreEnabled(false);
                }
                fileListFragment.actionMode = actionMode;
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Undoes onCreateActionMode. It clears the selection, re-enables load-more, calls d() on the
     * adapter, unlocks the library tabs and paging for type 1, and sets the fragment's actionMode
     * to null. The selection is cleared before d() runs, so d() runs against an empty selection.
     */
    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        switch (this.type) {
            case 0: {
                MediaListDetailsFragment mediaListDetailsFragment = (MediaListDetailsFragment) this.fragment;
                mediaListDetailsFragment.selectedPositions.clear();
                LoadMoreAdapter loadMoreAdapter = mediaListDetailsFragment.adapter;
                if (loadMoreAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                loadMoreAdapter.setLoadMoreEnabled(true);
                u0_2 recyclerAdapter = mediaListDetailsFragment.adapter;
                if (recyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerAdapter.d();
                // After this, the fragment holds no mode until a new one is created.
                mediaListDetailsFragment.actionMode = null;
                return;
            }
            case 1: {
                MediaListFragment mediaListFragment = (MediaListFragment) this.fragment;
                mediaListFragment.selectedPositions.clear();
                LoadMoreAdapter loadMoreAdapter2 = mediaListFragment.adapter;
                if (loadMoreAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                loadMoreAdapter2.setLoadMoreEnabled(true);
                u0_2 recyclerAdapter2 = mediaListFragment.adapter;
                if (recyclerAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerAdapter2.d();
                // This mirrors the lock in onCreateActionMode. Tabs become switchable and paging
                // is unlocked only when the parent is a LibraryFragment.
                Fragment parentFragment = mediaListFragment.getParentFragment();
                LibraryFragment libraryFragment;
                if (parentFragment instanceof LibraryFragment) {
                    libraryFragment = (LibraryFragment) parentFragment;
                } else {
                    libraryFragment = null;
                }
                if (libraryFragment != null) {
                    FragmentLibraryBinding libraryBinding = libraryFragment.binding;
                    if (libraryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwitchableTabLayout) libraryBinding.tabLayout).setSwitchable(true);
                    FragmentLibraryBinding libraryBinding2 = libraryFragment.binding;
                    if (libraryBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeableViewPager) libraryBinding2.viewPager).setSwipeLocked(false);
                }
                mediaListFragment.actionMode = null;
                return;
            }
            case 2: {
                LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) this.fragment;
                // Only the selection is cleared here; lines removed by delete stay removed.
                lyricEditorFragment.selectedPositions.clear();
                u0_2 recyclerAdapter3 = lyricEditorFragment.adapter;
                if (recyclerAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                recyclerAdapter3.d();
                lyricEditorFragment.actionMode = null;
                return;
            }
            case 3: {
                FileListFragment fileListFragment = (FileListFragment) this.fragment;
                // The selected files are cleared before load-more is restored. A null controller
                // skips both adapter calls.
                fileListFragment.selectedItems.clear();
                LoadMoreAdapter loadMoreAdapter3 = fileListFragment.fileListController;
                if (loadMoreAdapter3 != null) {
                    loadMoreAdapter3.setLoadMoreEnabled(true);
                }
                u0_2 recyclerAdapter4 = fileListFragment.fileListController;
                if (recyclerAdapter4 != null) {
                    recyclerAdapter4.d();
                }
                // Select all for type 3 checks this field before setting a title, so once it is
                // null no title is written.
                fileListFragment.actionMode = null;
                return;
            }
            default:
                return;
        }
    }

    /**
     * Only type 2 rebuilds its menu here, from the lyric editor action-mode resource, each time
     * Android prepares the mode. Clearing first stops items from piling up across repeated
     * prepares. It returns true for every type, telling Android the menu may have changed.
     */
    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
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
        return true;
    }
}
