package app.ads3;

/**
 * Stand-in for the Chartboost SDK's interstitial ad type (named app.ads3.InterstitialRequest in this
 * code); its load and show paths are not in the tree and nothing is loaded, so they stay absent.
 */
public final class InterstitialRequest extends AdTypeTraits {
    public static final InterstitialRequest TYPE = new InterstitialRequest();

    public InterstitialRequest() {
        super("Interstitial", null, null, false, 0);
    }
}
