package uh;

import android.content.Context;

/**
 * Stand-in for the billing helper's check that Play Billing can run on the device
 * (uh.BillingUtils; its code is not in the tree). There is no Play Store here, so it cannot.
 */
public final class BillingUtils {
    private BillingUtils() {
    }

    public static boolean isBillingAvailable(Context context) {
        return false;
    }
}
