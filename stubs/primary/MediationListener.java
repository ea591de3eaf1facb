package primary;

/**
 * Stand-in for the listener that the Google Mobile Ads SDK's mediation ad holders (primary.*,
 * secondary.*, tertiary.* in this code) report their ad's events to.
 */
public interface MediationListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();
}
