/*
 * Starts the whole app over a fresh temporary storage folder and checks two parts of the More tab.
 * The feedback row must start a mail intent. The more-apps list must show the served apps and open
 * a store link for the one clicked. Each test starts its own app, after the class-wide server
 * start.
 */
package com.code.app.view.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.code.app.AppTests;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LoadMoreAdapter;
import app.more.ui.ListItemData;
import com.code.app.view.main.MainActivity;
import com.code.app.view.more.apps.MoreAppView;
import com.code.domain.app.model.App;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standins.AppConfigServer;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The More tab in the drawer of the started app, with the app config served by the config
 * server stand-in (started before the app, as the start command does).
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabFragmentTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @BeforeClass
    public static void startConfigServer() throws Exception {
        // Runs once for the class, before any test starts the app, so the app config the app loads
        // comes from this server.
        AppConfigServer.start();
    }

    /**
     * AppTests.start returns the main activity's controller for the given storage root. The loop
     * then gives background threads about 1.5 s of real time (30 × 50 ms) and moves the main
     * looper's clock 3 s (30 × 100 ms). Both async results and delayed posts get to run.
     */
    private MainActivity start() throws InterruptedException {
        ActivityController<MainActivity> controller = AppTests.start(storage.getRoot());
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return controller.get();
    }

    @Test
    public void theFeedbackRowOfTheMoreTabWritesAMail() throws Exception {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.moreMenus).findViewById(R.id.listView);
        LoadMoreAdapter adapter = (LoadMoreAdapter) list.getAdapter();
        // Clicks every row whose text resource is the email row. The row's view holder must
        // already be laid out; otherwise findViewHolderForAdapterPosition returns null and the
        // click throws.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((ListItemData) adapter.getItem(i)).textRes == R.string.row_email) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // Takes the next started intent off the activity's queue. It must be a SENDTO whose data
        // is "mailto:" followed by the feedback address resource.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), String.valueOf(mail.getData()));
    }

    @Test
    public void theMoreAppsListShowsTheServedAppsAndOpensTheirLink() throws Exception {
        MainActivity activity = start();
        MoreAppView view = (MoreAppView) activity.getLayoutInflater().inflate(R.layout.list_item_more_app, null, false);
        // Runs the work posted while the row view was inflated, so the adapter has been filled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Two apps are expected, with Audio Cutter first. Clicking position 1 must start a VIEW
        // intent for that app's market details link.
        assertEquals(2, view.getAdapter().getItemCount());
        assertEquals("Audio Cutter", ((App) view.getAdapter().getItem(0)).getName());
        view.getAdapter().onItemClickListener.onItemClick(view.getAdapter(), 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=example.lyricsfinder", String.valueOf(open.getData()));
    }
}
