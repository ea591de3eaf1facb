/*
 * Turns LiveData updates into actions on a media list fragment: one Observer class serves nine
 * behaviours, picked by the key given at construction, and each branch casts the emitted value to
 * the type it expects. Branches share the static DialogHelper.activeDialog, which the error,
 * message and batch-completion branches cancel and clear, and the fragment's actionMode, which the
 * message and completion branches finish. Other branches reload or search through the fragment's
 * view models, rewrite its empty-state message, or patch rows of its adapter in place.
 */
package app.library.actions;

import android.app.Dialog;
import android.content.Context;
import android.view.ActionMode;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.n0_2;

import app.adapter.LoadMoreAdapter;
import app.media.util.MediaUtil;
import app.media2.LibraryViewModel;
import databinding.ArtistListBinding;
import databinding.ContentBinding;

import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.main.library.medialist.MediaListFragment;
import com.code.domain.app.model.MediaData;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import logging.ErrorReporter;

import repository.ActionRepository;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import toast.Toaster;

import dialogs.DialogHelper;
import common.EmptyViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MediaListObserver implements Observer {
    /**
     * Keys 0 to 8 each have their own case; every other value, negative ones included, runs the
     * default batch-delete-tags branch.
     */
    public final int key;
    public final MediaListFragment fragment;

    public MediaListObserver(MediaListFragment fragment, int key) {
        this.key = key;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object any) {
        // Each branch repeats the Kotlin null check on fragment, so a null fragment fails with
        // NullPointerException on the first emission, not at construction.
        switch (key) {
            case 0: {
                List mediaList = (List) any;
                MediaListFragment fragment2 = fragment;
                int i = MediaListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The emitted list is not read; every emission, null included, just calls
                // reloadData.
                fragment2.reloadData();
                return;
            }
            case 1: {
                String error = (String) any;
                MediaListFragment fragment3 = fragment;
                int i2 = MediaListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                try {
                    // Cancelling runs inside try, so a failure is reported and DialogHelper.activeDialog is still
                    // cleared below.
                    Dialog dialog = DialogHelper.activeDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } catch (Throwable error2) {
                    ErrorReporter.instance.getClass();
                    n0_2.r();
                }
                DialogHelper.activeDialog = null;
                // A null or empty error clears the dialog but shows no toast; any other text is
                // toasted through the fragment's activity.
                if (error != null && error.length() != 0) {
                    FragmentActivity activity = fragment3.getActivity();
                    // getActivity is null when the fragment is not attached, and then the toast is
                    // skipped.
                    if (activity != null) {
                        Intrinsics.checkNotNull(error);
                        Toaster.makeText(1, activity, error).show();
                    }
                }
                return;
            }
            case 2: {
                Boolean temp2 = (Boolean) any;
                MediaListFragment fragment5 = fragment;
                int i4 = MediaListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                // Only an explicit FALSE rewrites the empty-state text; TRUE and null leave it as
                // it is.
                if (Intrinsics.areEqual(temp2, Boolean.FALSE)) {
                    ArtistListBinding listBinding = fragment5.binding;
                    if (listBinding != null) {
                        EmptyMessageView layoutEmpty = (EmptyMessageView) listBinding.content.emptyView.view;
                        // A null or empty reset collection with no text in mediaLiveData gives
                        // empty_list_message, with text gives message_search_not_found formatted
                        // with that text, and a non-empty collection gives an empty string. For
                        // example, an empty collection while mediaLiveData holds "abc" yields the
                        // not-found message built from "abc".
                        Collection collection = (Collection) fragment5.getViewModel().getReset().d();
                        String str;
                        if (collection == null || collection.isEmpty()) {
                            CharSequence charSequence = (CharSequence) fragment5.getSharedViewModel().mediaLiveData.d();
                            if (charSequence == null || charSequence.length() == 0) {
                                str = fragment5.getString(R.string.empty_list_message);
                            } else {
                                str = fragment5.getString(R.string.message_search_not_found, new Object[]{fragment5.getSharedViewModel().mediaLiveData.d()});
                            }
                        } else {
                            str = "";
                        }
                        Intrinsics.checkNotNull(str);
                        layoutEmpty.setMessage(str);
                        return;
                    }
                    // Reached only when binding is null; the Kotlin helper throws
                    // UninitializedPropertyAccessException, so the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 3: {
                String result = (String) any;
                MediaListFragment fragment4 = fragment;
                int i3 = MediaListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // The emitted string, which may be null, is passed unchanged to the list view
                // model's search.
                fragment4.getViewModel().search(result);
                return;
            }
            case 4: {
                Pair lyricsResult = (Pair) any;
                MediaListFragment fragment6 = fragment;
                int i5 = MediaListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                // The pair holds an action code first and the changed items second; a null pair is
                // ignored.
                if (lyricsResult == null) {
                    return;
                }
                for (MediaData mediaData2 : (Iterable<MediaData>) lyricsResult.getSecond()) {
                    LoadMoreAdapter loadMoreAdapter = fragment6.adapter;
                    if (loadMoreAdapter != null) {
                        // Rows are matched with indexOf, so MediaData.equals decides the match and
                        // items not in the adapter are skipped. Each item is looked up afresh, so
                        // a removal earlier in the loop leaves no stale index for later items. The
                        // adapter null check only runs when there is at least one item.
                        int indexOf = loadMoreAdapter.data.indexOf(mediaData2);
                        if (indexOf != -1) {
                            int intValue = ((Number) lyricsResult.getFirst()).intValue();
                            // Code 2 replaces the row with the new item, code 3 removes the row,
                            // and any other code changes nothing. For example, code 3 with items
                            // [a, b], where a sits at index 4 and b is absent, removes row 4 only.
                            if (intValue != 2) {
                                if (intValue == 3) {
                                    LoadMoreAdapter loadMoreAdapter2 = fragment6.adapter;
                                    if (loadMoreAdapter2 != null) {
                                        loadMoreAdapter2.removeItem(indexOf);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                }
                            } else {
                                LoadMoreAdapter loadMoreAdapter3 = fragment6.adapter;
                                if (loadMoreAdapter3 != null) {
                                    // The new object is stored so the row binds its updated
                                    // fields, then notifyItemChanged redraws that single position.
                                    loadMoreAdapter3.data.set(indexOf, mediaData2);
                                    loadMoreAdapter3.notifyItemChanged(indexOf + 0);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            }
            case 5: {
                Boolean result2 = (Boolean) any;
                MediaListFragment fragment7 = fragment;
                int i6 = MediaListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment7, "this$0");
                // Only TRUE reloads media with a null argument and then refreshes the shared view
                // model; FALSE and null do nothing.
                if (Intrinsics.areEqual(result2, Boolean.TRUE)) {
                    fragment7.getSharedViewModel().loadMedia(null);
                    fragment7.getSharedViewModel().refresh();
                    return;
                }
                return;
            }
            case 6: {
                String message = (String) any;
                MediaListFragment fragment8 = fragment;
                int i7 = MediaListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment8, "this$0");
                // A null message skips the toast, but the dialog, action mode and reload steps
                // below still run.
                if (message != null) {
                    Context context2 = fragment8.getContext();
                    // Without a fragment context the application context from ActionRepository is
                    // used, so the toast still appears.
                    if (context2 == null) {
                        context2 = ActionRepository.getAppContext();
                    }
                    Toaster.makeText(0, context2, message).show();
                }
                try {
                    Dialog dialog2 = DialogHelper.activeDialog;
                    if (dialog2 != null) {
                        dialog2.cancel();
                    }
                } catch (Throwable error3) {
                    ErrorReporter.instance.getClass();
                    n0_2.r();
                }
                DialogHelper.activeDialog = null;
                // Any open action mode is finished before media is reloaded.
                ActionMode actionMode2 = fragment8.actionMode;
                if (actionMode2 != null) {
                    actionMode2.finish();
                }
                fragment8.getSharedViewModel().loadMedia(null);
                return;
            }
            case 7: {
                // The Boolean is not read: any emission, FALSE and null included, runs the full
                // batch tagging completion sequence.
                Boolean item = (Boolean) any;
                MediaListFragment fragment9 = fragment;
                int i8 = MediaListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment9, "this$0");
                fragment9.getSharedViewModel().loadMedia(null);
                ActionMode actionMode3 = fragment9.actionMode;
                if (actionMode3 != null) {
                    actionMode3.finish();
                }
                try {
                    Dialog dialog3 = DialogHelper.activeDialog;
                    if (dialog3 != null) {
                        dialog3.cancel();
                    }
                } catch (Throwable error4) {
                    ErrorReporter.instance.getClass();
                    n0_2.r();
                }
                DialogHelper.activeDialog = null;
                FragmentActivity activity = fragment9.getActivity();
                if (activity != null) {
                    Toaster.makeText(activity, R.string.message_batch_tagging_success, 0).show();
                }
                MediaUtil.onBatchDone(fragment9.getActivity());
                MediaUtil.onBatchDoneDefault(fragment9.getActivity(), null, 6);
                return;
            }
            case 8: {
                // Same sequence as the tagging branch, differing only in the renaming success
                // message.
                Boolean item2 = (Boolean) any;
                MediaListFragment fragment10 = fragment;
                int i9 = MediaListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment10, "this$0");
                fragment10.getSharedViewModel().loadMedia(null);
                ActionMode actionMode4 = fragment10.actionMode;
                if (actionMode4 != null) {
                    actionMode4.finish();
                }
                try {
                    Dialog dialog4 = DialogHelper.activeDialog;
                    if (dialog4 != null) {
                        dialog4.cancel();
                    }
                } catch (Throwable error5) {
                    ErrorReporter.instance.getClass();
                    n0_2.r();
                }
                DialogHelper.activeDialog = null;
                FragmentActivity activity2 = fragment10.getActivity();
                if (activity2 != null) {
                    Toaster.makeText(activity2, R.string.message_batch_renaming_success, 0).show();
                }
                MediaUtil.onBatchDone(fragment10.getActivity());
                MediaUtil.onBatchDoneDefault(fragment10.getActivity(), null, 6);
                return;
            }
            default: {
                // Like keys 7 and 8, this ignores the value, reloads media, finishes the action
                // mode, clears the dialog and toasts the delete-tags success message.
                Boolean item3 = (Boolean) any;
                MediaListFragment fragment11 = fragment;
                int i10 = MediaListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment11, "this$0");
                fragment11.getSharedViewModel().loadMedia(null);
                ActionMode actionMode5 = fragment11.actionMode;
                if (actionMode5 != null) {
                    actionMode5.finish();
                }
                try {
                    Dialog dialog5 = DialogHelper.activeDialog;
                    if (dialog5 != null) {
                        dialog5.cancel();
                    }
                } catch (Throwable error6) {
                    ErrorReporter.instance.getClass();
                    n0_2.r();
                }
                DialogHelper.activeDialog = null;
                FragmentActivity activity3 = fragment11.getActivity();
                if (activity3 != null) {
                    Toaster.makeText(activity3, R.string.message_batch_delete_tags_success, 0).show();
                }
                MediaUtil.onBatchDone(fragment11.getActivity());
                MediaUtil.onBatchDoneDefault(fragment11.getActivity(), null, 6);
                return;
            }
        }
    }
}
