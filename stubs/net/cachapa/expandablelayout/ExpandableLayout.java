package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Stand-in for ExpandableLayout of net.cachapa:expandablelayout (not served by the registry),
 * with the members this app calls: toggle and isExpanded. A vertical container whose height is
 * its children's height times the expansion (0 collapsed, 1 expanded); toggle animates between
 * the two over el_duration ms (default 300). It starts collapsed unless el_expanded is set, and a
 * collapsed layout is GONE.
 */
public class ExpandableLayout extends FrameLayout {

    private final int duration;
    private float expansion;
    private boolean targetExpanded;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean expanded = false;
        int durationMs = 300;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            expanded = array.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
            durationMs = array.getInt(R.styleable.ExpandableLayout_el_duration, durationMs);
            array.recycle();
        }
        duration = durationMs;
        expansion = expanded ? 1f : 0f;
        targetExpanded = expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public boolean isExpanded() {
        return targetExpanded;
    }

    public void toggle() {
        boolean expand = !isExpanded();
        targetExpanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(expansion, expand ? 1f : 0f);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> setExpansion((Float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }
}
