package com.google.android.gms.cast.framework;

/**
 * Stand-in for Google Cast's SessionManager (com.google.android.gms.cast.framework.SessionManager):
 * there is no cast device here, so there is never a current session.
 */
public class SessionManager {

    public CastSession getCurrentCastSession() {
        return null;
    }
}
