/*
 * Holds one integer constant, ZERO, set to 0 at class load.
 */
package app.ads3;

public abstract class DefaultValues2 {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
