/*
 * Routes taps on the lyric editor's line list to the fragment. While an action mode is open, a
 * plain tap toggles the line's selection; otherwise it seeks playback to that line if a player
 * exists. A long press creates the player when needed and always seeks. Child buttons either open
 * a per-line options menu or capture the player's current position as the line's timestamp;
 * capture needs an active player and otherwise shows a hint toast. All state lives in the
 * fragment, and this class holds only the reference.
 */
package app.lyric;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.adapter.ChildClickListener;
import app.adapter.ItemClickListener;
import app.adapter.ItemLongClickListener;
import app.adapter.LoadMoreAdapter;
import app.cover.CoverActions;

import com.code.app.view.main.lyriceditor.LyricContainerView;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import com.google.android.exoplayer2.ExoPlayer;

import app.databinding.LyricEditorBaseBinding;

import toast.Toaster;
import kotlin.collections.CollectionsKt;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.util.ArrayList;


import menus.LyricRowMenuListener;

import app.mediaplayer.PlaybackController;


import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import androidx.appcompat.view.ContextThemeWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class LyricRowListener implements ItemClickListener, ItemLongClickListener, ChildClickListener {

    public final LyricEditorFragment fragment;

    public LyricRowListener(LyricEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(LoadMoreAdapter adapter, int position) {
        LyricEditorFragment fragment = this.fragment;
        // While lines are being selected, a tap selects or unselects the line.
        if (fragment.actionMode != null) {
            fragment.toggleSelection(position);
            return;
        }
        // Without a controller, a tap outside selection mode does nothing; only a long press
        // creates the player.
        if (fragment.playbackController != null) {

            fragment.seekToLine(position);

        }
    }

    @Override
    public boolean onItemLongClick(LoadMoreAdapter adapter, int position) {
        LyricEditorFragment fragment = this.fragment;
        if (fragment.playbackController == null) {

            fragment.ensureLyricPlayer();

        }
        // ensureLyricPlayer runs first only when no controller exists, the seek follows in both
        // cases, and the method reports true every time.
        fragment.seekToLine(position);

        return true;
    }

    @Override
    public void onItemChildClick(LoadMoreAdapter adapter, View itemChild, int position) {
        LyricEditorFragment fragment = this.fragment;
        int id = itemChild.getId();
        if (id == R.id.ibAdd) {
            PopupMenu popup = new PopupMenu(new ContextThemeWrapper(fragment.requireActivity(), R.style.AppTheme_PopupMenu), itemChild);
            popup.inflate(R.menu.menu_lyric_row_options);
            // The menu listener receives the row position and mode 1, so the chosen option applies
            // to this line.
            popup.setOnMenuItemClickListener(new LyricRowMenuListener(fragment, position, 1));
            popup.show();
        } else if (id == R.id.ibCapture) {
            PlaybackController playbackListener = fragment.playbackController;
            // Capture needs a controller whose isActive() is true; a null controller counts as not
            // playing and falls through to the toast.
            boolean playing = playbackListener != null && ((PlaybackController) playbackListener).isActive();
            if (playing) {
                LyricEditorAdapter rowAdapter = fragment.adapter;
                if (rowAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                LyricLineItem item = (LyricLineItem) rowAdapter.getItem(position);

                if (item != null) {
                    LyricLineItem info = item;
                    PlaybackController playbackListener2 = fragment.playbackController;
                    Intrinsics.checkNotNull(playbackListener2);
                    ExoPlayer player = ((PlaybackController) playbackListener2).player;
                    // The timestamp is the player's current position in milliseconds, or 0 when
                    // the controller has no ExoPlayer. It is stored on the item even if the row is
                    // off screen.
                    info.setTimeMillis(player != null ? player.getCurrentPosition() : 0L);

                    LyricEditorBaseBinding lyricEditorBaseBinding = fragment.viewBinding;
                    if (lyricEditorBaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // findViewHolderForAdapterPosition returns null for rows that are not laid
                    // out, so off-screen lines get the new time without the fade.
                    ViewHolder holder = lyricEditorBaseBinding.listView.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        LyricContainerView container = (LyricContainerView) holder.itemView.findViewById(R.id.container);
                        // The row's minute, second and millisecond pickers are collected so the
                        // fade can recolor them with the fragment's highlight color. CoverActions
                        // mode 4 receives the same item, pickers and fragment.
                        ArrayList arrayList = CollectionsKt.arrayListOf(new NumberPicker[]{container.getMinuteView(), container.getSecondView(), container.getMillisView()});
                        LyricLineItem.fadeColors$default(
                                info,
                                arrayList,
                                fragment.highlightTextColor,
                                new CoverActions(4, info, arrayList, fragment),
                                12
                        );
                    }
                }

                return;
            }
            // A detached fragment has no context, and then no toast is shown.
            Context context = fragment.getContext();
            if (context == null) {
                return;
            }
            // Reached only when the capture button is pressed with no active playback.
            Toaster.makeText(context, R.string.message_lyric_editor_play_to_capture_timestamp, 0).show();
        }
    }
}
