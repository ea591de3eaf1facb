package adsdk;

import android.content.Context;
import android.widget.FrameLayout;

import adclient.AdClient;

/**
 * Stand-in for the Google Mobile Ads SDK's BaseAdView (named adsdk.AdViewBase in the banner code):
 * an empty view with its ad client; it never shows an ad.
 */
public class AdViewBase extends FrameLayout {
    public final AdClient client = new AdClient();

    public AdViewBase(Context context) {
        super(context);
    }
}
