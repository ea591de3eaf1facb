package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller extends LinearSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // A fixed 0.2 ms per pixel, independent of screen density.
        return 0.2F;
    }

    // Distance that brings the child's center onto the container's center
    @Override
    public final int calculateDtToFit(int childStart, int childEnd, int containerStart, int containerEnd, int snapPreference) {
        int childCenter = childStart + ((childEnd - childStart) / 2);
        int containerCenter = containerStart + ((containerEnd - containerStart) / 2);
        return containerCenter - childCenter;
    }

    protected CenterSmoothScroller(Context context) {
        // The base class reads the context's display metrics as it is made.
        super(context);
    }
}
