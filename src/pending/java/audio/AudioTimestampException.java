/*
 * Checked exception with several constructors: one checks or passes through a message depending on
 * a variant number, one uses a fixed message, one reports an audio timestamp gap and one wraps a
 * SecurityException.
 */
package audio;

import text.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class AudioTimestampException extends Exception {

    public AudioTimestampException(String message, int arg) {
        super(arg != 3 ? checkMessage(message) : message);
    }

    public AudioTimestampException(int flags) {
        super("Flags were accessed before initialized.");
    }

    // Only variant 3 passes the message through without the null check.
    private static String checkMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        return message;
    }

    public AudioTimestampException(long actualTimestampMs, long nextAudioTimestampMs) {
        // The expected value comes first and the actual value second: expected 1000 and got 1500
        // gives "...expected 1000, got 1500".
        super(StringBuilders.of("Unexpected audio track timestamp discontinuity: expected ", nextAudioTimestampMs, ", got ").append(actualTimestampMs).toString());
    }

    public AudioTimestampException(String message, SecurityException cause) {
        super(message, cause);
    }
}
