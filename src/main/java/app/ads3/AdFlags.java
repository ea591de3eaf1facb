/*
 * Abstract holder of a single int constant, DEFAULT_INT, fixed at zero.
 */
package app.ads3;

public abstract class AdFlags {
    public static final int DEFAULT_INT = 0;
}
