package checks;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's logging helper (named checks.ThreadChecks in this code):
 * logs an error.
 */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void logError(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
