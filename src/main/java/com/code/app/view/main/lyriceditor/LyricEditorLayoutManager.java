/*
 * Adds an on/off switch over the parent layout manager's scrolling.
 */
package com.code.app.view.main.lyriceditor;

import android.content.Context;

import com.code.app.view.custom.CenterLayoutManager;

public final class LyricEditorLayoutManager extends CenterLayoutManager {

    public boolean scrollEnabled = true;

    public LyricEditorLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean canScroll() {
        // False blocks scrolling outright, and true defers to the parent's own answer.
        return this.scrollEnabled && super.canScroll();
    }
}
