/*
 * Supplies WebBridge's simple class name as a shared log tag.
 */
package app.ads3;

public abstract class BridgeLogTag {

    public static final String tag = WebBridge.class.getSimpleName();
}
