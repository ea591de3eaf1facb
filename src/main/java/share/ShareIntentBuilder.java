package share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Builds a share intent the way ShareCompat.IntentBuilder does, with its state open to the caller:
 * the intent (ACTION_SEND from this app, naming the calling package and activity), the streams and
 * the address lists the caller folds into the intent before sending it.
 */
public final class ShareIntentBuilder {
    public Object intent;
    public Object streams;
    public Object toAddresses;
    public Object ccAddresses;
    public Object bccAddresses;

    /**
     * The int is not read.
     */
    public ShareIntentBuilder(Context context, int flags) {
        Intent shareIntent = new Intent().setAction("android.intent.action.SEND");
        // The caller is put under both the androidx key and the older support key, so a target
        // reading either key finds it.
        shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        // Keeps the share target out of this task when the task is reset from the launcher.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        Context current = context;
        // Unwraps wrapper contexts until it reaches an Activity or a context that is not a
        // wrapper.
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        // A context with no activity behind it adds no calling activity.
        if (current instanceof Activity) {
            ComponentName componentName = ((Activity) current).getComponentName();
            shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }
        this.intent = shareIntent;
    }

    /**
     * Puts the addresses in front of those the intent already holds under the extra.
     */
    public void putAddresses(String extra, ArrayList addresses) {
        Intent shareIntent = (Intent) this.intent;
        String[] current = shareIntent.getStringArrayExtra(extra);
        int currentLength = current != null ? current.length : 0;
        // Example: 2 new and 3 existing addresses give 5 slots, with the new ones at 0–1 and the
        // existing ones at 2–4.
        String[] all = new String[currentLength + addresses.size()];
        // The list must hold only Strings, or toArray throws ArrayStoreException.
        addresses.toArray(all);
        if (current != null) {
            System.arraycopy(current, 0, all, addresses.size(), currentLength);
        }
        shareIntent.putExtra(extra, all);
    }
}
