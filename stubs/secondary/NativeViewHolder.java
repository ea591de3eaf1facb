package secondary;

import android.view.ViewGroup;

/**
 * Stand-in for the view holder of one of the Google Mobile Ads SDK's mediation banner holders
 * (named secondary.NativeViewHolder in this code): the container and the banner view in it.
 */
public class NativeViewHolder {
    public ViewGroup container;
    public jc.g_2 bannerView;
}
