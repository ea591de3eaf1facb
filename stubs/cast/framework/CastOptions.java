package cast.framework;

import java.util.ArrayList;

import app.cast.session.SessionParams;

import castmedia.CastMediaOptions;

/**
 * Stand-in for Google Cast's CastOptions (com.google.android.gms.cast.framework.CastOptions, named
 * cast.framework.CastOptions in this code): holds the options an OptionsProvider gives; no device
 * is ever discovered or joined with them. The SDK's copy of this class, with its parcel form, stays
 * pending under src/pending/java/cast/framework/CastOptions.java (it needs the SDK's parcel writer).
 */
public final class CastOptions {
    public final String applicationId;
    public final ArrayList providers;
    public final boolean resumeSavedSession;
    public final SessionParams sessionParams;
    public final boolean enableReconnect;
    public final CastMediaOptions castMediaOptions;
    public final boolean enableDebug;
    public final double volumeScale;
    public final boolean enableAutoJoin;
    public final boolean enableCaptions;
    public final boolean enableStopOnExit;
    public final ArrayList notificationActions;
    public final boolean enableRemoteLaunch;
    public final int connectTimeout;
    public final boolean enableLogging;

    public CastOptions(String applicationId, ArrayList providers, boolean resumeSavedSession, SessionParams sessionParams, boolean enableReconnect, CastMediaOptions castMediaOptions, boolean enableDebug, double volumeScale, boolean enableAutoJoin, boolean enableCaptions, boolean enableStopOnExit, ArrayList notificationActions, boolean enableRemoteLaunch, int connectTimeout, boolean enableLogging) {
        this.applicationId = applicationId;
        this.providers = providers;
        this.resumeSavedSession = resumeSavedSession;
        this.sessionParams = sessionParams;
        this.enableReconnect = enableReconnect;
        this.castMediaOptions = castMediaOptions;
        this.enableDebug = enableDebug;
        this.volumeScale = volumeScale;
        this.enableAutoJoin = enableAutoJoin;
        this.enableCaptions = enableCaptions;
        this.enableStopOnExit = enableStopOnExit;
        this.notificationActions = notificationActions;
        this.enableRemoteLaunch = enableRemoteLaunch;
        this.connectTimeout = connectTimeout;
        this.enableLogging = enableLogging;
    }
}
