package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quatera.lib.DefaultBannerAdDisplayView;

/**
 * The views of activity_main: the drawer at the root, the banner, the library container, the
 * main content with its overlay container, and the drawer's menu panel.
 */
public final class ActivityMainBinding {
    /**
     * Nothing is looked up or checked here: each field holds what the caller passed, null
     * included. root and drawerLayout share a type but are not checked to be the same view.
     */
    public final DrawerLayout root;
    public final DefaultBannerAdDisplayView bannerAdContainer;
    public final DrawerLayout drawerLayout;
    public final FrameLayout libraryContainer;
    public final ConstraintLayout mainContent;
    public final FrameLayout mainContentOver;
    public final ConstraintLayout mainMenu;

    public ActivityMainBinding(DrawerLayout root, DefaultBannerAdDisplayView bannerAdContainer, DrawerLayout drawerLayout, FrameLayout libraryContainer, ConstraintLayout mainContent, FrameLayout mainContentOver, ConstraintLayout mainMenu) {
        this.root = root;
        this.bannerAdContainer = bannerAdContainer;
        this.drawerLayout = drawerLayout;
        this.libraryContainer = libraryContainer;
        this.mainContent = mainContent;
        this.mainContentOver = mainContentOver;
        this.mainMenu = mainMenu;
    }
}
