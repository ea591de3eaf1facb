package intents;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Intents the More tab fires: a feedback mail, and a web address opened in whatever app views it.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens a mail app on a new mail to the feedback address, its subject naming the app and its
     * version.
     */
    public static void launchEmail(Activity activity) {
        String appName = activity.getString(R.string.app_name);
        String version = "";
        try {
            // The leading space separates the version from the app name in the subject.
            version = " " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // The subject then names the app alone.
        }
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.subject_feedback, appName + version));
        start(activity, intent);
    }

    /**
     * Views url; an address without a scheme is taken as a web address.
     */
    public static void openUrl(Activity activity, String url) {
        // An empty address opens nothing and shows no toast.
        if (url == null || url.isEmpty()) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            uri = Uri.parse("https://" + url);
        }
        start(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.error_no_activity_handler, Toast.LENGTH_SHORT).show();
        }
    }
}
