/*
 * Binds layout_fast_scroller under a given root by finding the letter strip and its thumb bubble.
 * It throws with the resource name of the first absent view and does no inflating of its own.
 */
package databinding;

import android.view.View;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * View binding of layout_fast_scroller: the letter strip beside a list and its bubble.
 */
public final class FastScrollerBinding {

    public final View root;
    public final FastScrollerView fastScroller;
    public final FastScrollerThumbView fastScrollerThumb;

    public FastScrollerBinding(View root, FastScrollerView fastScroller, FastScrollerThumbView fastScrollerThumb) {
        this.root = root;
        this.fastScroller = fastScroller;
        this.fastScrollerThumb = fastScrollerThumb;
    }

    public View getRoot() {
        return root;
    }

    public static FastScrollerBinding bind(View rootView) {
        FastScrollerView fastScroller = rootView.findViewById(R.id.fastScroller);
        FastScrollerThumbView fastScrollerThumb = rootView.findViewById(R.id.fastScrollerThumb);
        if (fastScroller == null || fastScrollerThumb == null) {
            // When both views are absent, the strip's id is the one reported.
            int missing = fastScroller == null ? R.id.fastScroller : R.id.fastScrollerThumb;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        // The root is kept as a plain View, so the layout root may be of any type.
        return new FastScrollerBinding(rootView, fastScroller, fastScrollerThumb);
    }
}
