/*
 * Builds a table sized to the array returned by RequestMode.values(3). Positions 0, 1 and 2 map to
 * switch cases 1, 2 and 3, and any further positions stay 0.
 */
package app.ads3;

import app.requests.RequestMode;

public abstract class EnumOrdinalMap {
    public static final int[] switchMap;

    static {
        int[] map = new int[RequestMode.values(3).length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        switchMap = map;
    }
}
