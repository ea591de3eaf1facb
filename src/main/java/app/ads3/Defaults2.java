/*
 * Holds one integer constant, NONE, which a static initialiser sets to zero.
 */
package app.ads3;

public abstract class Defaults2 {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
