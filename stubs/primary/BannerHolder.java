package primary;

import primary.MediationListener;

/**
 * Stand-in for one of the Google Mobile Ads SDK's mediation banner holders (named primary.BannerHolder in
 * this code): its listener and the holder of its banner view.
 */
public class BannerHolder {
    public MediationListener listener;
    public final BannerViewHolder viewHolder = new BannerViewHolder();
}
