/*
 * Builds a plain-text send intent whose subject is the app name and whose text is the share
 * message filled with the store address of the running package, then shows it through a chooser.
 */
package zd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Shares the app: a text with its store address, through the share sheet.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Activity activity) {
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.message_share_app, url));
        try {
            // If no activity can take the chooser intent, a short toast is shown instead of the
            // exception escaping.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.title_share_app)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.error_no_activity_handler, Toast.LENGTH_SHORT).show();
        }
    }
}
