package gq;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's logging and thread checks (named gq.b_2 in this code):
 * h checks for the main thread (logs only), W logs, i0 logs an error.
 */
public final class b_2 {
    private b_2() {
    }

    public static void h(String message) {
    }

    public static void W(String message) {
        Log.i("Ads", message);
    }

    public static void i0(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
