package hooks.resume;

import android.app.Activity;

/**
 * Stand-in for the billing helper's resume check (hooks.resume.iab.check, which MainActivity
 * calls in onResume; its code is not in the tree). The stand-in billing service has no pending
 * purchase to finish, so there is nothing to check.
 */
public final class iab {
    private iab() {
    }

    public static void check(Activity activity) {
    }
}
