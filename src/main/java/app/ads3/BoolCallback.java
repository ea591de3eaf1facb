/*
 * Single-method callback that hands one boolean outcome to its caller.
 */
package app.ads3;

public interface BoolCallback {
    void onResult(boolean result);
}
