/*
 * Holds one shared integer constant, an initial flag value of zero.
 */
package app.ads3;

public abstract class DefaultValues {
    public static final int INITIAL_FLAG = 0;
}
