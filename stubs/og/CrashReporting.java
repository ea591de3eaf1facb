package og;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics, named
 * og.CrashReporting in this code): enable() switches collection on; nothing is collected or sent.
 */
public final class CrashReporting {
    public boolean collectionEnabled;

    public void enable() {
        collectionEnabled = true;
    }
}
