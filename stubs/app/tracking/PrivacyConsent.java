package app.tracking;

/**
 * Stand-in for a Chartboost SDK privacy standard (named app.tracking.PrivacyConsent in this code),
 * made with the consent value the adapter gives; the standard's name is not in the tree, so it
 * stays empty.
 */
public final class PrivacyConsent extends BaseEventTracker {
    public PrivacyConsent(int consent) {
        this.value = consent;
    }
}
