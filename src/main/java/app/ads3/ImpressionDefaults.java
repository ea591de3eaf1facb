/*
 * Holds one integer constant, DEFAULT_VALUE, fixed at zero.
 */
package app.ads3;

public abstract class ImpressionDefaults {
    public static final int DEFAULT_VALUE = 0;
}
