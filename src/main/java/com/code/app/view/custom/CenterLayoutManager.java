package com.code.app.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose smooth scroll to a position brings that item to the middle of the list
 * (the lyric editor's playing line). Vertical scrolling goes through canScroll, which subclasses
 * may narrow.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public boolean canScroll() {
        return super.canScrollVertically();
    }

    @Override
    public boolean canScrollVertically() {
        // Subclasses narrow vertical scrolling by overriding canScroll.
        return canScroll();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // This is the box centre minus the view centre, and the snap preference is
                // ignored. For example, box 0..1000 (centre 500) and view 100..200 (centre 150)
                // give 350: the view moves down 350 px to sit in the middle.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
