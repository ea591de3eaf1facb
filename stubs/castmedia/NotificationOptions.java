package castmedia;

import java.util.List;

/**
 * Stand-in for Google Cast's NotificationOptions (com.google.android.gms.cast.framework.media.NotificationOptions,
 * named castmedia.NotificationOptions in this code): the actions, compact-view action indices and
 * target activity of a cast notification; no notification is ever posted here.
 */
public final class NotificationOptions {
    public final List actions;
    public final int[] compatActionIndices;
    public final String targetActivityClassName;

    NotificationOptions(List actions, int[] compatActionIndices, String targetActivityClassName) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.targetActivityClassName = targetActivityClassName;
    }
}
