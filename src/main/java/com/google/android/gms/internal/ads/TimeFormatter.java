package com.google.android.gms.internal.ads;

import java.util.Locale;

/**
 * Not ad code: the app's time label formatter filed under this package.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * Milliseconds as "mm:ss" (minutes are not wrapped into hours, so 75 minutes read "75:00"). An
     * unknown (negative) duration reads "00:00".
     */
    public static String formatDuration(long millis) {
        // Truncated to whole seconds: 1999 milliseconds read "00:01".
        long totalSeconds = Math.max(millis, 0L) / 1000L;
        // Minutes take more than two digits when needed.
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60L, totalSeconds % 60L);
    }
}
