/*
 * Touch listener whose behaviour is picked by type: for type 1 it marks a lyric editor fragment as
 * scrolling and, on each finger lift, reschedules that fragment's pending task one second later.
 * It returns false for every event and type.
 */
package app.ads3;

import android.view.MotionEvent;
import android.view.View;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public MultiTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 1: {
                // A target of any other class throws ClassCastException here.
                LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) target;

                Intrinsics.checkNotNullParameter(lyricEditorFragment, "this$0");
                int action = motionEvent.getActionMasked();
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        lyricEditorFragment.isScrolling = true;
                    }
                } else {
                    // Removing first leaves at most one queued copy, so the task runs 1000 ms
                    // after the last lift rather than once per lift.
                    lyricEditorFragment.mainHandler.removeCallbacks(lyricEditorFragment.pendingRunnable);
                    lyricEditorFragment.mainHandler.postDelayed(lyricEditorFragment.pendingRunnable, 1000);
                }
                // Returning false lets the view go on handling the touch itself, so its own
                // scrolling still works.
                return false;
            }
            // Type 0 (an item touch helper's gesture detector) and the search view's taps are in
            // the not-built remainder under src/pending/java.
            default:
                return false;
        }
    }
}
