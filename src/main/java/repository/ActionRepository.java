package repository;

import android.content.Context;

/**
 * The application context, for the screens that show a message after their fragment has lost its
 * own context (a batch result arriving after the screen was left).
 */
public final class ActionRepository {

    private ActionRepository() {
    }

    /** The running application, read from the process's ActivityThread. */
    public static Context getAppContext() {
        try {
            // ActivityThread is not in the public SDK, so it is reached by reflection.
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return ((Context) application).getApplicationContext();
        } catch (ReflectiveOperationException e) {
            // Lookup or invoke failures come out unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
