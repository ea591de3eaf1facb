package bindings;

import android.view.View;

/**
 * View holder whose fields are chosen by kind. Kind 6 is the binding of the preview dialog's
 * lyric panel (inc_lyric_view): its root, the collapse and expand buttons, the LrcView and the
 * container (the root again).
 */
public final class AdSchedule {

    public final View root;
    public final View btnLyricCollapse;
    public final View btnLyricExpand;
    public final View lyricView;
    public final View container;
    public final int kind;

    /**
     * For kind 6 the container argument is the same view as root, so both fields refer to one
     * view.
     */
    public AdSchedule(View root, View btnLyricCollapse, View btnLyricExpand, View lyricView, View container, int kind) {
        this.root = root;
        this.btnLyricCollapse = btnLyricCollapse;
        this.btnLyricExpand = btnLyricExpand;
        this.lyricView = lyricView;
        this.container = container;
        this.kind = kind;
    }
}
