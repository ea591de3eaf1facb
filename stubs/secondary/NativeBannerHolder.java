package secondary;

import primary.MediationListener;

/**
 * Stand-in for one of the Google Mobile Ads SDK's mediation banner holders (named secondary.NativeBannerHolder in
 * this code): its listener and the holder of its banner view.
 */
public class NativeBannerHolder {
    public MediationListener listener;
    public final NativeViewHolder viewHolder = new NativeViewHolder();
}
