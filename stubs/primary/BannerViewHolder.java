package primary;

import android.view.ViewGroup;

/**
 * Stand-in for the view holder of one of the Google Mobile Ads SDK's mediation banner holders
 * (named primary.BannerViewHolder in this code): the container and the banner view in it.
 */
public class BannerViewHolder {
    public ViewGroup container;
    public jc.g_2 bannerView;
}
