package com.code.app.view.custom;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behaviour of a view that zooms with the app bar; isAnimating is set while its zoom animation
 * runs and cleared when the animation ends or is cancelled.
 */
public class AppBarZoomBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Starts false; it has no accessors and is read and written directly.
     */
    public boolean isAnimating;
}
