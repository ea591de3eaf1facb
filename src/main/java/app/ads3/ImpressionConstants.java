/*
 * Holds one integer constant, VALUE, fixed at zero.
 */
package app.ads3;

public abstract class ImpressionConstants {
    public static final int VALUE = 0;
}
