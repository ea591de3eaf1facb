/*
 * Exposes a log tag taken from LogTagOwner's simple class name.
 */
package app.ads3;

public abstract class AdLogTag {

    public static final String TAG = LogTagOwner.class.getSimpleName();
}
