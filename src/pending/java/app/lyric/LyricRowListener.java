package app.lyric;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import actions.ActionCallback;

import audio.AudioPlayer;

import checks.Checks;

import com.code.app.view.main.lyriceditor.LyricContainerView;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import common.ActionRepository;

import app.databinding.LyricEditorBaseBinding;

import toast.Toaster;
import kotlin.collections.CollectionsKt;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.util.ArrayList;

import menus.LyricRowMenuListener;

import playback.Playback;
import app.mediaplayer.PlaybackController;

import rows.ChildClickListener;
import rows.ItemClickListener;
import rows.ItemLongClickListener;
import rows.RowAdapter;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import theme.ThemedContext;

/**
 * Routes row taps, long presses and child-button taps in the lyric editor list to the fragment.
 */
public final class LyricRowListener implements ItemClickListener, ItemLongClickListener, ChildClickListener {

    public final LyricEditorFragment fragment;

    public LyricRowListener(LyricEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RowAdapter adapter, int position) {
        LyricEditorFragment fragment = this.fragment;
        // A plain tap seeks only when a player already exists; it never creates one.
        if (fragment.lyricPlayer != null) {

            fragment.seekToLine(position);

        }
    }

    @Override
    public boolean onItemLongClick(RowAdapter adapter, int position) {
        LyricEditorFragment fragment = this.fragment;
        // A long press creates the player first, so seeking always has something to act on.
        if (fragment.lyricPlayer == null) {

            fragment.ensureLyricPlayer();

        }
        fragment.seekToLine(position);

        return true;
    }

    @Override
    public void onItemChildClick(RowAdapter adapter, View itemChild, int position) {
        LyricEditorFragment fragment = this.fragment;
        int id = itemChild.getId();
        if (id == R.id.ibAdd) {
            PopupMenu popup = new PopupMenu(new ThemedContext(fragment.requireActivity(), R.style.AppTheme_PopupMenu), itemChild);
            popup.inflate(R.menu.menu_lyric_row_options);
            popup.setOnMenuItemClickListener(new LyricRowMenuListener(fragment, position, 1));
            popup.show();
        } else if (id == R.id.ibCapture) {
            // Capturing a timestamp needs audio that is playing; otherwise a toast asks the user
            // to start playback.
            Playback playbackListener = fragment.playback;
            boolean playing = playbackListener != null && ((PlaybackController) playbackListener).isPlaying();
            if (playing) {
                RowAdapter rowAdapter = fragment.adapter;
                if (rowAdapter == null) {
                    Checks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                LyricLineItem item = (LyricLineItem) rowAdapter.getItem(position);

                if (item != null) {
                    LyricLineItem info = item;
                    Playback playbackListener2 = fragment.playback;
                    Checks.checkNotNull(playbackListener2);
                    AudioPlayer player = ((PlaybackController) playbackListener2).player;
                    // Stores the current playback position in the line; with no player the time
                    // becomes 0.
                    info.setTimeMillis(player != null ? player.getCurrentPosition() : 0L);

                    LyricEditorBaseBinding lyricEditorBaseBinding = fragment.viewBinding;
                    if (lyricEditorBaseBinding == null) {
                        Checks.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // The holder is null when the row is off screen, in which case the time is
                    // saved but no fade runs.
                    ViewHolder holder = lyricEditorBaseBinding.listView.H(position);
                    if (holder != null) {
                        LyricContainerView container = (LyricContainerView) holder.itemView.findViewById(R.id.container);
                        ArrayList arrayList = CollectionsKt.arrayListOf(new NumberPicker[]{container.getMinuteView(), container.getSecondView(), container.getMillisView()});
                        LyricLineItem.fadeColors(
                                info,
                                arrayList,
                                fragment.colorIndex,
                                new ActionCallback(4, info, arrayList, fragment),
                                12
                        );
                    }
                }

                return;
            }
            // A detached fragment has no context, so the shared fallback context shows the toast.
            Context context = fragment.getContext();
            if (context == null) {
                context = ActionRepository.fallbackContext();
            }
            Toaster.makeText(context, R.string.message_lyric_editor_play_to_capture_timestamp, 0).show();
        }
    }
}
