package qi;

import android.app.Activity;

/**
 * Stand-in for the billing helper's wrapper of the Play Billing client (qi.BillingClientWrapper;
 * its code and the Play Billing library are not in the tree), with the members the More tab's
 * purchase calls. No product is ever ready, so no purchase flow starts.
 */
public final class BillingClientWrapper {

    public boolean isProductReady(String productId) {
        return false;
    }

    public void log(String message) {
    }

    /** Never reached while no product is ready; starts nothing. */
    public void launchBillingFlow(Activity activity, String productId, String productType, String oldProductId, Object replaceMode) {
    }
}
