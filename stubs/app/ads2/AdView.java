/*
 * Stand-in for the native ad view that the ad SDK puts into a list row's ad container (the ad
 * SDKs are not served here). It only keeps the container; no ad is ever loaded into it.
 */
package app.ads2;

import android.view.ViewGroup;

public final class AdView {

    public final ViewGroup container;

    public AdView(ViewGroup container, Object adRequest) {
        this.container = container;
    }
}
