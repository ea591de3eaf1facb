/*
 * Holds a regex matching runs of lowercase hex digits, and PlayerController's simple class name.
 */
package app.ads3;

import kotlin.text.Regex;

public abstract class HexIds {
    public static final Regex hexIdPattern = new Regex("[a-f0-9]+");
    public static final String tag = PlayerController.class.getSimpleName();
}
