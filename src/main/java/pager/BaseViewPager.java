package pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose page changes all go through moveToItem, so a subclass can choose how a move is
 * animated.
 */
public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Rerouted so a subclass overriding moveToItem or animateToItem controls this call too.
        moveToItem(item, smoothScroll, false);
    }

    public void moveToItem(int item, boolean smoothScroll, boolean notifyListeners) {
        animateToItem(item, 0, smoothScroll, notifyListeners);
    }

    /**
     * Moves to item; the scroll takes as long as the pager's scroller gives it (duration is what a
     * subclass asks for, and is used by a fixed-duration scroller installed in its place).
     */
    public void animateToItem(int item, int duration, boolean smoothScroll, boolean notifyListeners) {
        // Calls super so this does not loop back into the override above.
        super.setCurrentItem(item, smoothScroll);
    }
}
