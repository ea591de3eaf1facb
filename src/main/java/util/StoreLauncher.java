package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Opens the app store's page of a package: the store app when one is there, else the store's web
 * page.
 */
public final class StoreLauncher {

    private StoreLauncher() {
    }

    public static void openStore(Activity activity, String packageName) {
        try {
            // The market scheme opens a store app. Without one, the system throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                // Fallback to the web page, which a browser can open.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException e2) {
                // With neither a store app nor a browser, the user sees a message instead of a
                // crash.
                Toast.makeText(activity, R.string.error_no_activity_handler, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
