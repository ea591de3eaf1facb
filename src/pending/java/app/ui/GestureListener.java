/*
 * Gesture callbacks for two targets, chosen by kind. Kind 0 serves RecyclerGestureListener: it
 * claims every down event and turns a fast, mostly horizontal fling into a scroll of that
 * listener's layout manager. It passes -1 for a rightward fling and 1 for a leftward one. For
 * other kinds the target is a ListItemView. Flings are left unhandled and down falls back to the
 * default, while kind 1 forwards a long press to the view's long-click listener.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i9.ListItemView;

import v5.ScrollHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final int kind;

    public final Object target;


    public GestureListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(event, "e");
                // GestureDetector only goes on to report a fling if onDown returned true, so
                // without this onFling would never fire for kind 0.
                return true;
            }
            default: {
                return super.onDown(event);
            }
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(e2, "e2");
                // Only a fast, mostly horizontal fling scrolls
                if (Math.abs(velocityX) >= 4000.0f && Math.abs(velocityY) <= 1300.0f) {
                    RecyclerGestureListener recyclerGestureListener = (RecyclerGestureListener) obj;
                    RecyclerView.LayoutManager layoutManager = recyclerGestureListener.layoutManager;
                    ScrollHelper.scroll(layoutManager, velocityX > 0.0f ? -1.0f : 1.0f, false);
                }
                return true;
            default: {
                ((ListItemView) obj).getClass();
                return false;
            }
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1: {
                ListItemView listItemView = (ListItemView) this.target;
                View.OnLongClickListener onLongClickListener = listItemView.longClickListener;
                // With no listener set the long press is swallowed; the default long-press
                // handling runs only for kinds other than 1.
                if (onLongClickListener == null) {
                    break;
                } else {
                    onLongClickListener.onLongClick(listItemView.view);
                    break;
                }
            }
            default: {
                super.onLongPress(motionEvent);
            }
        }
    }
}
