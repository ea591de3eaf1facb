package com.google.android.gms.internal.ads;

import android.view.View;

import bindings.AdSchedule;

/**
 * Not ad code: the view binding of the preview dialog's player view (playerPreviewPlayerView),
 * fields in the order of the constructor: a root, b exo_buffering, c exo_content_frame,
 * d exo_controller, e exo_error_message, f exo_shutter, g the lyric view binding
 * (bindings.AdSchedule), h ivThumb, i the root again.
 */
public final class fs {

    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    /**
     * The one field that is a binding rather than a view.
     */
    public final AdSchedule g;
    public final View h;
    public final View i;

    /**
     * Parameters arrive in field order. a and i hold the same root view.
     */
    public fs(View a, View b, View c, View d, View e, View f, AdSchedule g, View h, View i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
