package tertiary;

import primary.MediationListener;

/**
 * Stand-in for one of the Google Mobile Ads SDK's mediation banner holders (named tertiary.NativeBannerAdHolder in
 * this code): its listener and the holder of its banner view.
 */
public class NativeBannerAdHolder {
    public MediationListener listener;
    public final NativeBannerViewHolder viewHolder = new NativeBannerViewHolder();
}
