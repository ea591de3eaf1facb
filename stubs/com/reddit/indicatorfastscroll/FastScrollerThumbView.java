/*
 * Stand-in for com.reddit.indicatorfastscroll.FastScrollerThumbView (reddit's indicator-fast-scroll
 * library, which no registry here serves): the bubble that shows the indicator being touched.
 * Only the members the app calls are here.
 */
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FastScrollerThumbView extends AppCompatTextView {

    public FastScrollerThumbView(Context context) {
        this(context, null);
    }

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithFastScroller(FastScrollerView fastScrollerView) {
        fastScrollerView.setThumbView(this);
    }
}
