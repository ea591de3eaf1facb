package consent;

import android.util.Log;

/**
 * Stand-in for the AdMob adapter's consent failure listeners (consent.ConsentErrorListener, the
 * User Messaging Platform's OnConsentInfoUpdateFailureListener and OnConsentFormLoadFailureListener;
 * their code is not in the tree): kind 3 hears that the consent information could not be updated,
 * kind 4 that the consent form could not be loaded. Both log the error.
 */
public final class ConsentErrorListener {
    public final int kind;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
    }

    public final void d(FormError error) {
        Log.w("Consent", (kind == 3 ? "Consent info update failed: " : "Consent form load failed: ") + error.message);
    }
}
