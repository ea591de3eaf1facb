/*
 * Stand-in for com.reddit.indicatorfastscroll.FastScrollerView (reddit's indicator-fast-scroll
 * library, which no registry here serves): the strip of letters beside a list. Only the members
 * the app calls are here. It lists the distinct indicators that the app's function gives for the
 * list's positions, and a touch on one scrolls the list to the first position with it.
 */
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * setupWithRecyclerView stores the list and the indicator function, then builds one label per
 * distinct indicator text; each change, insert or remove that the adapter reports rebuilds the
 * labels later, posted to the view's queue. A touch picks the label at the touch's share of the
 * strip's height, scrolls to that label's first position and copies its text to the thumb view, if
 * one was set.
 */
public class FastScrollerView extends LinearLayout {

    private RecyclerView recyclerView;
    private Function1<Object, Object> getItemIndicator;
    private boolean smoothScroll = true;
    private final List<Integer> indicatorPositions = new ArrayList<>();
    private FastScrollerThumbView thumbView;

    public FastScrollerView(Context context) {
        this(context, null);
    }

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setEnableSmoothScroll(boolean enable) {
        this.smoothScroll = enable;
    }

    public boolean getEnableSmoothScroll() {
        return smoothScroll;
    }

    /**
     * setupWithRecyclerView with its defaults; getItemIndicator maps a position to its indicator
     * (or null for none).
     */
    public static void e(FastScrollerView view, RecyclerView recyclerView, Function1 getItemIndicator) {
        view.setupWithRecyclerView(recyclerView, getItemIndicator);
    }

    @SuppressWarnings("unchecked")
    public void setupWithRecyclerView(RecyclerView recyclerView, Function1 getItemIndicator) {
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    post(FastScrollerView.this::updateIndicators);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    post(FastScrollerView.this::updateIndicators);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    post(FastScrollerView.this::updateIndicators);
                }
            });
        }
        updateIndicators();
    }

    void setThumbView(FastScrollerThumbView thumbView) {
        this.thumbView = thumbView;
    }

    private void updateIndicators() {
        removeAllViews();
        indicatorPositions.clear();
        if (recyclerView == null || getItemIndicator == null || recyclerView.getAdapter() == null) {
            return;
        }
        List<String> seen = new ArrayList<>();
        int count = recyclerView.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            Object indicator;
            try {
                indicator = getItemIndicator.invoke(position);
            } catch (RuntimeException e) {
                indicator = null;
            }
            if (indicator == null) {
                continue;
            }
            String text = indicator.toString();
            if (seen.contains(text)) {
                continue;
            }
            seen.add(text);
            indicatorPositions.add(position);
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setGravity(Gravity.CENTER);
            addView(label);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0 || recyclerView == null) {
            return super.onTouchEvent(event);
        }
        int index = (int) (event.getY() / getHeight() * getChildCount());
        index = Math.max(0, Math.min(getChildCount() - 1, index));
        int position = indicatorPositions.get(index);
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(position);
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        if (thumbView != null) {
            thumbView.setText(((TextView) getChildAt(index)).getText());
        }
        return true;
    }
}
