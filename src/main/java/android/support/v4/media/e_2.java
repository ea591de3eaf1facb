package android.support.v4.media;

import android.view.View;

/**
 * View binding of the preview dialog's controls (playerPreviewPlayerControls), fields in the
 * order of the constructor: a root, b exo_play_pause, c exo_progress, d the root again, e tvArtist,
 * f tvDuration, g tvProgress, h tvTitle.
 */
public final class e_2 {

    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    /**
     * a and d are given the same root view. A wrong order of the View arguments compiles but binds
     * the wrong views.
     */
    public e_2(View a, View b, View c, View d, View e, View f, View g, View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
