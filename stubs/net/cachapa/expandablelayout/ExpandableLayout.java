package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for net.cachapa:expandablelayout's ExpandableLayout (the library is not served from
 * Maven Central): a frame whose children are shown while it is expanded and hidden while it is
 * collapsed, with the members the editor and lyric bindings call (isExpanded, setExpanded,
 * toggle, expand, collapse). It starts expanded and changes at once, without the animation.
 */
public class ExpandableLayout extends FrameLayout {

    /**
     * Starts expanded; the library starts collapsed unless el_expanded is set, which this ignores.
     */
    private boolean expanded = true;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expand) {
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expand ? View.VISIBLE : View.GONE);
        }
        requestLayout();
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
