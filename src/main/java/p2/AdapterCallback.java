package p2;

import app.lyric.LyricLineItem;
import app.mediaplayer.PlaybackController;
import app.ui.list.AdViewHolder;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import functions.NumberPickerListener;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * The lyric editor's callback of its line pickers (kind 1): a time the user sets on a line is
 * played from, when the editor has a player, so the new timing can be heard at once. Changes that
 * do not come from the user (rebinding a row) are ignored.
 */
public final class AdapterCallback implements NumberPickerListener {
    public final LyricEditorFragment fragment;
    public final int kind;

    public AdapterCallback(LyricEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onValueChanged(NumberPicker picker, int value, boolean fromUser, AdViewHolder holder) {
        PlaybackController controller = this.fragment.playbackController;
        // Seeking only on user changes keeps rebinding rows from moving playback; with no holder
        // or player there is nothing to do.
        if (!fromUser || holder == null || controller == null) {
            return;
        }
        LyricLineItem item = (LyricLineItem) this.fragment.adapter.getItem(holder.e());
        // The row may no longer be in the adapter; then playback is left where it is.
        if (item != null) {
            controller.seekTo(item.line.time);
        }
    }
}
