package signals;

import android.content.SharedPreferences;

import app.signals.w0_2;

/**
 * Stand-in for the User Messaging Platform's ConsentInformation (named signals.ConsentInfo in this
 * code, app.signals.s0_2 in the adapter): its lock, whether an update was requested, the store of
 * the consent status and its requester. The consent SDK is not here, so none is ever made (the
 * provider in le.c_2 gives none).
 */
public final class ConsentInfo {
    /** The store of the consent status (key "consent_status"). */
    public static final class Store {
        public SharedPreferences preferences;
    }

    public final Object lock = new Object();
    public boolean updated;
    public final Store store = new Store();
    public final w0_2 requester = new w0_2();
}
