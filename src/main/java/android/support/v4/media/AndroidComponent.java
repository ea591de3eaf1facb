package android.support.v4.media;

import android.view.View;

/**
 * View binding of the mini player's player view (playerMiniView), fields in the order of the
 * constructor: a the root, b exo_buffering, c exo_content_frame, d exo_controller,
 * e exo_error_message, f exo_shutter, g ivThumb, h the root again.
 */
public final class AndroidComponent {

    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    /**
     * a and h are given the same root view. Every parameter is a View, so a wrong order compiles
     * and binds the wrong views.
     */
    public AndroidComponent(View a, View b, View c, View d, View e, View f, View g, View h) {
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
