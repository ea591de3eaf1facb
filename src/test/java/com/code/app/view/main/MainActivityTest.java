/*
 * Drives MainActivity through Robolectric in two cases. With no permission granted, setup() runs
 * the whole lifecycle and the welcome button must request READ_MEDIA_AUDIO. With audio and image
 * permissions granted, create() must throw NullPointerException. The rest of the lifecycle is then
 * run by hand, and three seconds of looper time let the library load. The test then expects the
 * library and More fragments in their containers, five tabs with Songs first, and the start drawer
 * open after toggleDrawer.
 */
package com.code.app.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.code.app.view.main.library.LibraryFragment;
import com.code.app.view.more.MoreTabFragment;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import standins.MediaStoreProvider;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The app as Android starts it: MainApplication builds the graph, MainActivity shows the welcome
 * screen without storage permission, and with it the library with its tabs and the More tab in
 * the drawer, until initialize stops at the licence value that the native stand-in does not hold.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Points external storage at the temporary folder and registers MediaStoreProvider under its
     * authority before the activity is built, so media queries made during create find a provider.
     */
    private ActivityController<MainActivity> controller() {
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        return Robolectric.buildActivity(MainActivity.class);
    }

    @Test
    public void withoutPermissionTheWelcomeButtonAsksForIt() {
        // setup() runs create, start, resume and visible in one call; here create must finish,
        // because nothing catches an exception.
        MainActivity activity = controller().setup().get();
        Button button = activity.findViewById(R.id.btnLoadingAction);
        button.performClick();
        // Only the last permission request is read, so the button's request must be the one that
        // includes READ_MEDIA_AUDIO.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.READ_MEDIA_AUDIO"));
    }

    @Test
    public void withPermissionTheLibraryTabsAndTheDrawerAreShownAndTheLicenceCheckHolds() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES");
        ActivityController<MainActivity> controller = controller();
        // The throw is asserted, not just tolerated, so this test fails if create completes
        // normally.
        assertThrows(NullPointerException.class, controller::create);
        controller.start().resume().visible();
        // Three seconds of looper time for posted work such as the library's fragment
        // transactions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity activity = controller.get();
        Fragment library = activity.getSupportFragmentManager().findFragmentById(R.id.libraryContainer);
        assertTrue(library instanceof LibraryFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.moreMenus) instanceof MoreTabFragment);
        TabLayout tabs = library.requireView().findViewById(R.id.tabLayout);
        // Five tabs, and index 0 must carry the Songs label.
        assertEquals(5, tabs.getTabCount());
        assertEquals(activity.getString(R.string.library_tab_songs), String.valueOf(tabs.getTabAt(0).getText()));
        DrawerLayout drawer = (DrawerLayout) activity.binding.drawerLayout;
        activity.toggleDrawer();
        // The drawer slides while frames are drawn; nothing draws here, so its scroll is stepped.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        // START is checked, so the drawer must sit on the start edge of the layout.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
