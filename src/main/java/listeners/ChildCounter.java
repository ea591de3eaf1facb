package listeners;

import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * Index filter over a row's children that keeps the one before the last, the button placed
 * before the newest one in a row of childCount children.
 */
public final class ChildCounter implements Function2<Integer, View, Boolean> {
    public final int childCount;

    public ChildCounter(int childCount) {
        this.childCount = childCount;
    }

    @Override
    public Boolean invoke(Integer index, View child) {
        // With childCount 5, only index 3 passes; with fewer than two children, no index does.
        return index == childCount - 2;
    }
}
