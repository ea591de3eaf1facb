package cast.framework;

/**
 * Stand-in for Google Cast's SessionProvider (com.google.android.gms.cast.framework.SessionProvider,
 * named cast.framework.SessionProvider in this code): the type of an extra session provider; the
 * app adds none and no session is ever made here.
 */
public abstract class SessionProvider {
}
