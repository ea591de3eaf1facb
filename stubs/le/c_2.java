package le;

import android.content.Context;

import app.signals.o0_2;

/**
 * Stand-in for the User Messaging Platform's component holder (named le.c_2 in this code): its
 * provider of the consent information (l), which holds none because the consent SDK is not here,
 * and its provider of the consent form loader (f).
 */
public final class c_2 {
    public static c_2 instance;

    public final o0_2 l = new o0_2(null);
    public final o0_2 f = new o0_2(new l_2());

    private c_2() {
    }

    public static synchronized c_2 d(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
