package binding;

import android.view.View;

/**
 * View binding of fragment_storage: the app bar with its toolbar and breadcrumbs, the background
 * image, the banner container and the root.
 */
public final class StorageBinding {
    public final View root;
    public final View appBar;
    public final View bannerAdContainer;
    public final View breadcrumbs;
    public final View ivBackground;
    public final View toolbar;

    /**
     * Every view is kept as a plain View, and none is checked for null here.
     */
    public StorageBinding(View root, View appBar, View bannerAdContainer, View breadcrumbs, View ivBackground, View toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.bannerAdContainer = bannerAdContainer;
        this.breadcrumbs = breadcrumbs;
        this.ivBackground = ivBackground;
        this.toolbar = toolbar;
    }

    public View getRoot() {
        return root;
    }
}
