/*
 * Passes each touch that a RecyclerView offers for interception to a ScaleGestureDetector, whose
 * callbacks come from a PlayerDefaults built with this object and kind 1. Touches are never
 * intercepted and onTouchEvent does nothing, so pinches are observed without taking events away
 * from the list.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;

import q5.PlayerDefaults;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerScaleListener implements OnItemTouchListener {

    public final ScaleGestureDetector scaleDetector;
    public final LayoutManager layoutManager;
    /**
     * Starts at 1, which is no scaling, and nothing in this class changes it; the detector's
     * callback object holds this instance.
     */
    public float scaleFactor;

    public RecyclerScaleListener(FragmentActivity fragmentActivity, LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
        // The factor is set before the detector is made, so the callback object finds 1 from the
        // first event.
        this.scaleFactor = 1.0f;
        this.scaleDetector = new ScaleGestureDetector(fragmentActivity, new PlayerDefaults(this, 1));
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        this.scaleDetector.onTouchEvent(e);
        return false;
    }
}
