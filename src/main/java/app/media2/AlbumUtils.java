package app.media2;

/**
 * Holds the shared flag of the app's one-at-a-time dialogs: set while such a dialog is open, and
 * cleared by its buttons (DialogButtonClickListener kinds 0 and 3) so another may open.
 */
public final class AlbumUtils {
    /**
     * Static and not volatile: set and clear it on one thread, the main one.
     */
    public static boolean isDialogShowing;

    private AlbumUtils() {
    }
}
