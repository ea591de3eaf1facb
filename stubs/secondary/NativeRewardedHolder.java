package secondary;

import listeners.AdLoadedListener;
import primary.AdHolder;
import primary.MediationListener;
import s4.FullScreenContentCallback;

/**
 * Stand-in for one of the Google Mobile Ads SDK's mediation full-screen ad holders (named
 * secondary.NativeRewardedHolder in this code): its listener, content callback, ad slot and optional loaded listener.
 */
public class NativeRewardedHolder {
    public MediationListener listener;
    public FullScreenContentCallback contentCallback;
    public final AdHolder adHolder = new AdHolder();
    public AdLoadedListener loadedListener;
}
