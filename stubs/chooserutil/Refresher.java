// Stand-in for the storage chooser library's theme (a UI library not served by any registry), under
// the name the app's copy of its builder (app.bridge2.StorageChooserBuilder) and
// StorageHelper.showFolderPicker call it: the context (payload) whose default palette is read and the
// colour scheme (extra) the caller sets.
package chooserutil;

import android.content.Context;

public final class Refresher {
    public final Object payload;
    public Object extra;

    /** kind is the role number of the merged class (12: the chooser theme). */
    public Refresher(Context context, int kind) {
        this.payload = context;
    }
}
