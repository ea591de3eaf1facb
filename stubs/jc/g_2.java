package jc;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view (BaseAdView, named jc.g_2 in this code):
 * an empty view; it never shows an ad.
 */
public class g_2 extends FrameLayout {
    public g_2(Context context) {
        super(context);
    }
}
