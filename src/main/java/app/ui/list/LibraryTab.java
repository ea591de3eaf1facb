package app.ui.list;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Holds both a string resource id, used to pick the page fragment, and the display title.
 */
public final class LibraryTab implements Serializable {
    public final int titleRes;

    @NonNull
    public final String title;

    /**
     * Default constructor of LibraryTab
     *
     * @param titleRes the titleRes
     * @param title    the title of this tab
     */
    public LibraryTab(int titleRes, @NonNull String title) {
        this.titleRes = titleRes;
        this.title = title;
    }
}
