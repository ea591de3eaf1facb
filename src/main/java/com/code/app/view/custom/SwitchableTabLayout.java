package com.code.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 * The library's tab strip. While it is not switchable (during a multi-select action mode) its
 * tabs take no touches, so the shown tab cannot change.
 */
public class SwitchableTabLayout extends TabLayout {

    public boolean switchable = true;

    public SwitchableTabLayout(Context context) {
        this(context, null);
    }

    public SwitchableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitchable(boolean switchable) {
        this.switchable = switchable;
        // The TabLayout's first child holds the tab views. Each tab is made clickable or not to
        // match.
        View strip = getChildAt(0);
        if (strip instanceof ViewGroup) {
            ViewGroup tabs = (ViewGroup) strip;
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).setClickable(switchable);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While not switchable, every gesture is taken from the tabs.
        return !switchable || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the intercepted gesture go up to the parent, so no tab ever sees
        // it.
        return switchable && super.onTouchEvent(event);
    }
}
