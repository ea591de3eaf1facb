package app.cast.session;

/**
 * Stand-in for Google Cast's LaunchOptions (com.google.android.gms.cast.LaunchOptions, named
 * app.cast.session.SessionParams in this code): the default options for launching a receiver app;
 * no receiver is ever launched here.
 */
public final class SessionParams {
}
