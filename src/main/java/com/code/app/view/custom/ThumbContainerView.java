package com.code.app.view.custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The rounded frame around a list row's cover thumbnail. The corner radius is capped at half the
 * smaller side, so a small frame becomes a circle rather than an odd shape.
 */
public class ThumbContainerView extends FrameLayout {

    public float cornerRadius;

    public ThumbContainerView(Context context) {
        this(context, null);
    }

    public ThumbContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the starting radius; getOutline may lower it.
        cornerRadius = getResources().getDimension(R.dimen.default_thumb_radius);
        // Children are clipped to the rounded outline, so the cover image gets the round corners
        // too.
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // For example, a 40 x 40 frame with radius 24 is capped at 20, which makes a
                // circle. cornerRadius itself is lowered, so a later, larger size keeps the
                // smaller radius.
                float maxRadius = Math.min(0.5f * getWidth(), 0.5f * getHeight());
                // Before layout the size is 0, and the radius is left as is.
                if (maxRadius > 0.0f && cornerRadius > maxRadius) {
                    cornerRadius = maxRadius;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }
}
