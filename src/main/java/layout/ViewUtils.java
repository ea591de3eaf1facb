package layout;

import android.view.View;

/**
 * View helpers for the bindings.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Makes the view GONE.
     */
    public static void hide(View view) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(View.GONE);
    }
}
