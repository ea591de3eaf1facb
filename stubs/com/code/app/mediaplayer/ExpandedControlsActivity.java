package com.code.app.mediaplayer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for Google Cast's expanded controller screen
 * (com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity), which the app's
 * ExpandedControlsActivity is; that file is not in the tree (its callbacks stay pending under
 * app/cast/ui). The cast options name it as the notification's target; without a cast session it
 * is never opened.
 */
public class ExpandedControlsActivity extends AppCompatActivity {
}
