/*
 * Connects one ExpandedControlsActivity to the cast library's zzby callback type; the activity
 * passed at construction is its only state.
 */
package app.cast.ui;

import com.code.app.mediaplayer.ExpandedControlsActivity;
import com.google.android.gms.internal.cast.zzby;

/** Refreshes the activity's controls when {@link #zza()} is called. */
public final class ActivityCallback extends zzby  {

    public final ExpandedControlsActivity activity;

    public ActivityCallback(ExpandedControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void zza() {
        int marker = ExpandedControlsActivity.CLASS_MARKER;
        activity.updateControls();
    }
}
