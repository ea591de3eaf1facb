package preview;

import android.view.View;

import bindings.AdSchedule;

import com.code.app.view.main.player.PlayerPreviewControlView;

/**
 * Click listener of the preview dialog's lyric panel, chosen by kind: 0 (btnLyricExpand) shows
 * the lyric view and its collapse button, 1 (btnLyricCollapse) hides them again and brings back
 * the expand button.
 */
public final class PreviewClickListener implements View.OnClickListener {

    public final PlayerPreviewControlView view;
    public final int kind;

    public PreviewClickListener(PlayerPreviewControlView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clicked) {
        AdSchedule lyricBinding = view.playerPreviewViewBinding.g;
        // Any kind other than 0 collapses.
        boolean expand = kind == 0;
        // GONE rather than INVISIBLE, so the collapsed panel takes no room; exactly one of the two
        // buttons stays shown.
        lyricBinding.lyricView.setVisibility(expand ? View.VISIBLE : View.GONE);
        lyricBinding.btnLyricCollapse.setVisibility(expand ? View.VISIBLE : View.GONE);
        lyricBinding.btnLyricExpand.setVisibility(expand ? View.GONE : View.VISIBLE);
    }
}
