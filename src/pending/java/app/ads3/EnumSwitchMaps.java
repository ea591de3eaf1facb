/*
 * Two static lookup tables are filled once at class load: kindMap, sized by RequestMode.values(3),
 * and eventMap, sized by EventKind._values(). Each maps three chosen indices to 1, 2 and 3.
 */
package app.ads3;

import android.support.v4.media.EventKind;

import modes.RequestMode;

public abstract class EnumSwitchMaps {

    /**
     * Entries not assigned below keep the default 0, so only indices 0–2 here and 6–8 in eventMap
     * hold a nonzero value.
     */
    public static final int[] kindMap;

    static {
        kindMap = new int[RequestMode.values(3).length];

        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError ignore) { }

        try {
            kindMap[1] = 2;
        } catch (NoSuchFieldError ignore) { }

        try {
            kindMap[2] = 3;
        } catch (NoSuchFieldError ignore) { }
    }

    public static final int[] eventMap;

    static {
        eventMap = new int[EventKind._values().length];

        try {
            eventMap[6] = 1;
        } catch (NoSuchFieldError ignore) { }

        try {
            eventMap[7] = 2;
        } catch (NoSuchFieldError ignore) { }

        try {
            eventMap[8] = 3;
        } catch (NoSuchFieldError ignore) { }
    }


}
