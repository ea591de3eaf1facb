// Not-built remainder of the merged class app.ads3.MultiTouchListener: type 0 (an item touch
// helper's gesture detector, obfuscated RecyclerView internals) and the default type (a search
// view not in the tree); type 1, the lyric editor's list, is in src/main/java under the same name.
package app.ads3;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import app.core.ExpandableSearchView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Touch listener whose type selects the handling: type 0 passes events to an
 * androidx.recyclerview.widget helper's detector, and any other type times taps on an
 * ExpandableSearchView.
 */
public final class MultiTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public MultiTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0: {
                androidx.recyclerview.widget.e0_2 helper = (androidx.recyclerview.widget.e0_2) target;

                // With a null helper the detector is skipped, but the return value still follows
                // the action.
                if (helper != null){
                    Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
                    ((GestureDetector) helper.Q).onTouchEvent(motionEvent);
                }
                // Consumes only ACTION_MOVE, so moves stay with this view while other actions pass
                // on.
                return (motionEvent.getAction() != MotionEvent.ACTION_MOVE) ? false : true;
            }
            default: {
                ExpandableSearchView expandableSearchView = (ExpandableSearchView) target;
                
                // Calling getClass throws NullPointerException when target is null.
                expandableSearchView.getClass();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long elapsedSinceLastTap = System.currentTimeMillis() - expandableSearchView.lastTapTime;
                    int outsideWindow = 0;
                    // A gap over 300 ms, or a negative one after the wall clock moved back, clears
                    // repeatTap; lifts at 1000 and 1200 ms keep it set, lifts at 1000 and 1400 ms
                    // clear it.
                    if (elapsedSinceLastTap < 0 || elapsedSinceLastTap > 300) {
                        outsideWindow = 1;
                    }
                    if (outsideWindow != 0) {
                        expandableSearchView.repeatTap = false;
                    }

                    expandableSearchView.handleTap();

                    // Set after handleTap, so the next lift counts as a repeat unless the window
                    // check clears it.
                    expandableSearchView.repeatTap = true;
                    expandableSearchView.lastTapTime = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
