package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * Stand-in for Google Cast's CastContext (com.google.android.gms.cast.framework.CastContext): one
 * shared context whose session manager never holds a session, since no cast device is reachable
 * here.
 */
public class CastContext {

    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
