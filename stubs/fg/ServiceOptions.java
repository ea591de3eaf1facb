package fg;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for Firebase's app options (com.google.firebase.FirebaseOptions, named
 * fg.ServiceOptions in this code). The stand-in services need no project settings, so
 * fromResource always gives options; the application id is read from the google_app_id string
 * when the app has one, and is empty otherwise.
 */
public final class ServiceOptions {
    public final String applicationId;

    public ServiceOptions(String applicationId) {
        this.applicationId = applicationId;
    }

    public static ServiceOptions fromResource(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("google_app_id", "string", context.getPackageName());
        // A missing id gives an empty id here; Firebase returns null options.
        return new ServiceOptions(id == 0 ? "" : resources.getString(id));
    }
}
