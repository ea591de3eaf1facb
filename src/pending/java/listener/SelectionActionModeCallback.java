// Not-built remainder of listener.SelectionActionModeCallback: types 0 and 1 (the song lists, whose
// screens are not in the build yet); type 2, the lyric editor, and type 3, the file list, are in
// src/main/java under the same name.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.u0_2;

import app.media2.DialogButtonClickListener;
import app.media2.ExternalFolderPermissionTask;
import app.media2.MainDialogClickListener;
import app.media2.MediaActions;

import bg.n1_2;

import databinding.FragmentLibraryBinding;
import binding.ViewClickListener;

import app.cover.CoverActions;

import com.code.app.sheetview.SheetView;
import com.code.app.view.base.BaseFragment;
import com.code.app.view.custom.SwipeableViewPager;
import com.code.app.view.custom.SwitchableTabLayout;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.library.LibraryFragment;
import com.code.app.view.main.library.details.MediaListDetailsFragment;
import com.code.app.view.main.library.medialist.MediaListFragment;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.code.app.view.main.dalvilor.FileListFragment;
import com.code.domain.app.model.MediaData;

import app.databinding.NumberPickerBinding;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.adapter.LoadMoreAdapter;

import app.lyric.LyricLineItem;

import app.library.actions.BatchActionLambda;

import kotlin.Unit;

import app.dalvilor.batch.BatchActionLauncher;
import app.dalvilor.batch.ItemActionCallback;
import app.dalvilor.batch.MediaFile2;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import text.ObservableText;

import app.media.util.AppDirectories;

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
            case 0:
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
                                        MediaListDetailsFragment mediaListDetailsFragment = (MediaListDetailsFragment) this.fragment;
                                        int initMarker = 0;
                                        mediaListDetailsFragment.deleteTags(null);
                                    }
                                } else {
                                    // Edit-at-once only runs with a non-empty selection. Each
                                    // selected position is looked up in the adapter. Null items
                                    // are dropped, so arrayList2 can be shorter than the
                                    // selection, and it follows the order of selectedPositions
                                    // rather than list order.
                                    MediaListDetailsFragment mediaListDetailsFragment2 = (MediaListDetailsFragment) this.fragment;
                                    if (!mediaListDetailsFragment2.selectedPositions.isEmpty()) {
                                        ArrayList<MediaData> arrayList2 = new ArrayList<>();
                                        for (Integer num : mediaListDetailsFragment2.selectedPositions) {
                                            int intValue = num.intValue();
                                            LoadMoreAdapter listAdapter = mediaListDetailsFragment2.adapter;
                                            if (listAdapter == null) {
                                                m_2.Q("adapter");
                                                throw null;
                                            }
                                            MediaData mediaData = (MediaData) listAdapter.getItem(intValue);
                                            if (mediaData != null) {
                                                arrayList2.add(mediaData);
                                            }
                                        }
                                        // Only a MainActivity host can run the action. Any other
                                        // host, or a detached fragment whose getActivity() is
                                        // null, makes the click do nothing.
                                        FragmentActivity activity = mediaListDetailsFragment2.getActivity();
                                        MainActivity mainActivity = null;
                                        if (activity instanceof MainActivity) {
                                            mainActivity = (MainActivity) activity;
                                        }
                                        if (mainActivity != null) {
                                            MainActivity host = mainActivity;
                                            MediaActions.runWithMediaUrls(mainActivity, arrayList2, () -> {
                                                new CoverActions(3, mediaListDetailsFragment2, host, arrayList2).invoke();
                                                return Unit.INSTANCE;
                                            });
                                        }
                                    }
                                }
                            } else {
                                MediaListDetailsFragment mediaListDetailsFragment3 = (MediaListDetailsFragment) this.fragment;
                                int initMarker2 = 0;
                                mediaListDetailsFragment3.editTags(null);
                            }
                        } else {
                            // Start tagging builds the same list as edit-at-once. Here the host is
                            // checked before collecting, so nothing is built when it is not a
                            // MainActivity.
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
                                            m_2.Q("adapter");
                                            throw null;
                                        }
                                        MediaData mediaData2 = (MediaData) listAdapter2.getItem(intValue2);
                                        if (mediaData2 != null) {
                                            arrayList5.add(mediaData2);
                                        }
                                    }
                                    MediaActions.runWithMediaUrls(mainActivity3, arrayList5,
                                            new MediaListTaskAction(mediaListDetailsFragment4, arrayList5, 1));
                                }
                            }
                        }
                    } else {
                        // Select all works as a toggle. If fewer positions are selected than a()
                        // reports, the selection becomes every index from 0 up to a()-1. Otherwise
                        // it is emptied. With a() at 5 and 3 selected, the result is 0,1,2,3,4.
                        // With 5 of 5 selected, the selection is cleared. When a() is 0 the
                        // comparison is false, so the selection is cleared. The list is cleared in
                        // both branches before anything else happens to it.
                        MediaListDetailsFragment mediaListDetailsFragment5 = (MediaListDetailsFragment) this.fragment;
                        ArrayList<Integer> selectedPositions2 = mediaListDetailsFragment5.selectedPositions;
                        int size = selectedPositions2.size();
                        LoadMoreAdapter listAdapter3 = mediaListDetailsFragment5.adapter;
                        if (listAdapter3 == null) {
                            m_2.Q("adapter");
                            throw null;
                        }
                        if (size < listAdapter3.a()) {
                            selectedPositions2.clear();
                            LoadMoreAdapter listAdapter4 = mediaListDetailsFragment5.adapter;
                            if (listAdapter4 == null) {
                                m_2.Q("adapter");
                                throw null;
                            }
                            int itemCount = listAdapter4.a();
                            Integer[] numArr = new Integer[itemCount];
                            // numArr holds each index exactly once and in ascending order. With
                            // a() at 4 it is 0,1,2,3.
                            for (int i3 = 0; i3 < itemCount; i3++) {
                                numArr[i3] = i3;
                            }
                            CollectionsKt.addAll(selectedPositions2, numArr);
                        } else {
                            selectedPositions2.clear();
                        }
                        u0_2 recyclerAdapter = mediaListDetailsFragment5.adapter;
                        if (recyclerAdapter == null) {
                            m_2.Q("adapter");
                            throw null;
                        }
                        recyclerAdapter.d();
                        // This runs after the selection has changed, so the title is built from
                        // the toggled state.
                        mediaListDetailsFragment5.updateSelectionTitle();
                    }
                } else {
                    // The live selectedPositions list is passed to confirmDeleteSelected, not a
                    // copy taken here.
                    MediaListDetailsFragment mediaListDetailsFragment6 = (MediaListDetailsFragment) this.fragment;
                    mediaListDetailsFragment6.confirmDeleteSelected(mediaListDetailsFragment6.selectedPositions);
                }
                return true;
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
                                        // Deleting tags on the media list collects items the same
                                        // way. Positions whose item is null are left out.
                                        MediaListFragment mediaListFragment = (MediaListFragment) this.fragment;
                                        ArrayList<Integer> arrayList7 = mediaListFragment.selectedPositions;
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
                                                        m_2.Q("adapter");
                                                        throw null;
                                                    }
                                                    MediaData mediaData3 = (MediaData) listAdapter5.getItem(intValue3);
                                                    if (mediaData3 != null) {
                                                        arrayList8.add(mediaData3);
                                                    }
                                                }
                                                // The three MediaListCallback calls in this type
                                                // pass the same three values in different orders.
                                                // Each order resolves to a different constructor, so
                                                // swapping the arguments changes which constructor
                                                // is used.
                                                MediaActions.runWithMediaUrls(mainActivity5, arrayList8,
                                                        new BatchActionLambda(mainActivity5, arrayList8, mediaListFragment));
                                            }
                                        }
                                    }
                                } else {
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
                                                    m_2.Q("adapter");
                                                    throw null;
                                                }
                                                MediaData mediaData4 = (MediaData) listAdapter6.getItem(intValue4);
                                                if (mediaData4 != null) {
                                                    arrayList11.add(mediaData4);
                                                }
                                            }
                                            // The argument order here (fragment, activity, list)
                                            // picks its own MediaListCallback constructor. It
                                            // differs from the ones used for delete_tag and
                                            // start_tagging.
                                            MediaActions.runWithMediaUrls(mainActivity7, arrayList11,
                                                    new BatchActionLambda(mediaListFragment2, mainActivity7, arrayList11));
                                        }
                                    }
                                }
                            } else {
                                MediaListFragment mediaListFragment3 = (MediaListFragment) this.fragment;
                                int initMarker3 = MediaListFragment.DEFAULT_VALUE;
                                mediaListFragment3.shareSelectedFiles(null);
                            }
                        } else {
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
                                            m_2.Q("adapter");
                                            throw null;
                                        }
                                        MediaData mediaData5 = (MediaData) listAdapter7.getItem(intValue5);
                                        if (mediaData5 != null) {
                                            arrayList13.add(mediaData5);
                                        }
                                    }
                                    // The argument order here (activity, fragment, list) picks yet
                                    // another MediaListCallback constructor.
                                    MediaActions.runWithMediaUrls(mainActivity9, arrayList13,
                                            new BatchActionLambda(mainActivity9, mediaListFragment4, arrayList13));
                                }
                            }
                        }
                    } else {
                        // This is the same toggle as in type 0, applied to the media list's
                        // selectedPositions. With a() at 0 the selection is always cleared.
                        MediaListFragment mediaListFragment5 = (MediaListFragment) this.fragment;
                        ArrayList<Integer> selectedPositions5 = mediaListFragment5.selectedPositions;
                        int size2 = selectedPositions5.size();
                        LoadMoreAdapter listAdapter8 = mediaListFragment5.adapter;
                        if (listAdapter8 == null) {
                            m_2.Q("adapter");
                            throw null;
                        }
                        if (size2 < listAdapter8.a()) {
                            selectedPositions5.clear();
                            LoadMoreAdapter listAdapter9 = mediaListFragment5.adapter;
                            if (listAdapter9 == null) {
                                m_2.Q("adapter");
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
                            m_2.Q("adapter");
                            throw null;
                        }
                        recyclerAdapter2.d();
                        mediaListFragment5.updateSelectionTitle();
                    }
                } else {
                    MediaListFragment mediaListFragment6 = (MediaListFragment) this.fragment;
                    mediaListFragment6.confirmDeleteSelected(mediaListFragment6.selectedPositions);
                }
                return true;
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        switch (this.type) {
            case 0: {
                // Clearing before inflating keeps items from doubling if the same Menu is filled
                // again. A null menu or inflater skips the menu, but the fragment setup below
                // still runs.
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
                    m_2.Q("adapter");
                    throw null;
                }
                // Paging stays off for as long as the mode is active, and onDestroyActionMode
                // turns it back on. The fragment keeps the mode, and onDestroyActionMode resets it
                // to null, so a null actionMode means no mode is active.
                loadMoreAdapter.setLoadMoreEnabled(false);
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
                    m_2.Q("adapter");
                    throw null;
                }
                loadMoreAdapter2.setLoadMoreEnabled(false);
                mediaListFragment.actionMode = actionMode;
                // For a media list hosted in LibraryFragment, tab switching and pager swiping are
                // locked for the life of the mode. onDestroyActionMode unlocks them. A list with
                // any other parent skips both steps.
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
                        m_2.Q("binding");
                        throw null;
                    }
                    ((SwitchableTabLayout) libraryBinding.tabLayout).setSwitchable(false);
                    FragmentLibraryBinding libraryBinding2 = libraryFragment.binding;
                    if (libraryBinding2 == null) {
                        m_2.Q("binding");
                        throw null;
                    }
                    ((SwipeableViewPager) libraryBinding2.viewPager).setSwipeLocked(true);
                }
                break;
            }
        }
        // Returning true lets the action mode start for every type.
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        switch (this.type) {
            case 0: {
                // For each type the selection is emptied first and paging is restored after that.
                // actionMode is set to null last.
                MediaListDetailsFragment mediaListDetailsFragment = (MediaListDetailsFragment) this.fragment;
                mediaListDetailsFragment.selectedPositions.clear();
                LoadMoreAdapter loadMoreAdapter = mediaListDetailsFragment.adapter;
                if (loadMoreAdapter == null) {
                    m_2.Q("adapter");
                    throw null;
                }
                loadMoreAdapter.setLoadMoreEnabled(true);
                u0_2 recyclerAdapter = mediaListDetailsFragment.adapter;
                if (recyclerAdapter == null) {
                    m_2.Q("adapter");
                    throw null;
                }
                recyclerAdapter.d();
                mediaListDetailsFragment.actionMode = null;
                return;
            }
            case 1: {
                MediaListFragment mediaListFragment = (MediaListFragment) this.fragment;
                mediaListFragment.selectedPositions.clear();
                LoadMoreAdapter loadMoreAdapter2 = mediaListFragment.adapter;
                if (loadMoreAdapter2 == null) {
                    m_2.Q("adapter");
                    throw null;
                }
                loadMoreAdapter2.setLoadMoreEnabled(true);
                u0_2 recyclerAdapter2 = mediaListFragment.adapter;
                if (recyclerAdapter2 == null) {
                    m_2.Q("adapter");
                    throw null;
                }
                recyclerAdapter2.d();
                // This undoes the tab and pager locks set in onCreateActionMode. It only applies
                // when the parent is still a LibraryFragment.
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
                        m_2.Q("binding");
                        throw null;
                    }
                    ((SwitchableTabLayout) libraryBinding.tabLayout).setSwitchable(true);
                    FragmentLibraryBinding libraryBinding2 = libraryFragment.binding;
                    if (libraryBinding2 == null) {
                        m_2.Q("binding");
                        throw null;
                    }
                    ((SwipeableViewPager) libraryBinding2.viewPager).setSwipeLocked(false);
                }
                mediaListFragment.actionMode = null;
                return;
            }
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
