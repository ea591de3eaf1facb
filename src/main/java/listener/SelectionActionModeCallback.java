package listener;

import android.app.Dialog;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.u0_2;

import app.lyric.LyricEditorAdapter;
import app.media2.DialogButtonClickListener;
import app.media2.MainDialogClickListener;

import binding.ViewClickListener;

import com.code.app.view.base.BaseFragment;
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
            // Types 0, 1 and 3 (the song lists and the file list) are in the not-built
            // remainder under src/pending/java.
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
