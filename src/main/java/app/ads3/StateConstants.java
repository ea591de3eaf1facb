/*
 * Holds one integer constant, initialState, which is set to zero when the class loads.
 */
package app.ads3;

public abstract class StateConstants {
    public static final int initialState;

    static {
        initialState = 0;
    }
}
