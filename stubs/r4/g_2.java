package r4;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the User Messaging Platform's ConsentDebugSettings.Builder (named r4.g_2 in this
 * code): the debug geography (b) and the test device ids (c); a builds the settings.
 */
public final class g_2 {
    public final Context context;
    public int b;
    public Object c = new ArrayList<String>();

    public g_2(Context context) {
        this.context = context;
    }

    public final g0.j_2 a() {
        return new g0.j_2(b, c);
    }
}
