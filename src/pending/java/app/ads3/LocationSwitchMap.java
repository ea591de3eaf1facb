/*
 * Builds, once at class load, an int array with one slot per Position constant and fills slots 0
 * to 3 with the values 1 to 4.
 */
package app.ads3;

public abstract class LocationSwitchMap {
    public static final int[] $SwitchMap$z5$Position;

    static {
        int[] is = new int[Position.values().length];
        // Each store sits in its own try, so a NoSuchFieldError leaves that slot at 0 while the
        // other slots are still filled.
        try {
            Position position = Position.TOP_LEFT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Position position = Position.TOP_LEFT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Position position = Position.TOP_LEFT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Position position = Position.TOP_LEFT;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$z5$Position = is;
    }
}
