package castmedia;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Google Cast's NotificationOptions.Builder (named castmedia.NotificationOptionsBuilder
 * in this code): the fields its caller sets, starting at the SDK's defaults (play/pause and stop
 * casting, both in the compact view).
 */
public final class NotificationOptionsBuilder {
    public List actions = Arrays.asList("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", "com.google.android.gms.cast.framework.action.STOP_CASTING");
    public int[] compatActionIndices = {0, 1};
    public String targetActivityClassName;

    /**
     * Unlike the Cast builder, whose setActions rejects compact-view indices outside the action
     * list, build here takes the fields unchecked.
     */
    public NotificationOptions build() {
        return new NotificationOptions(actions, compatActionIndices, targetActivityClassName);
    }
}
