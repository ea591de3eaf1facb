/*
 * Feeds each touch that a RecyclerView offers for interception to a gesture detector built around
 * a kind-0 GestureListener. That listener reads this object's layout manager to scroll on flings.
 * Touches are never intercepted, so the list keeps its normal touch handling while gestures are
 * only observed.
 */
package app.ui;

import android.support.v4.media.session.SessionAdapter;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerGestureListener implements OnItemTouchListener {

    public final SessionAdapter gestureDetector;
    public final LayoutManager layoutManager;

    public RecyclerGestureListener(FragmentActivity fragmentActivity, LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
        // The gesture listener keeps this object and reads layoutManager only when a fling
        // arrives, and that field is already assigned on the line above.
        this.gestureDetector = new SessionAdapter(fragmentActivity, new GestureListener(this, 0));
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
        this.gestureDetector.onTouch(e);
        // Returning false leaves the touch with the list and its children; onTouchEvent is
        // therefore never called for these touches.
        return false;
    }
}
