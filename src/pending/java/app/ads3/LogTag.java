/*
 * Exposes a log tag taken from the ContextHolder class's simple name.
 */
package app.ads3;

public abstract class LogTag {
    public static final String TAG = ContextHolder.class.getSimpleName();
}
