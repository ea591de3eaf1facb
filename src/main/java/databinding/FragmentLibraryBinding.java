/*
 * Only holds the views of the library screen. It has no inflate or bind method, so every view is
 * resolved by the caller and passed in non-checked.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.code.app.view.custom.SwipeableViewPager;
import com.code.app.view.custom.SwitchableTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of fragment_library; LibraryFragment looks the views up and builds it.
 */
public final class FragmentLibraryBinding {

    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    /**
     * A second CoordinatorLayout field beside rootView; the constructor stores whatever view it is
     * given, with no check that the two differ.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout libraryContentOver;
    public final SwitchableTabLayout tabLayout;
    public final Toolbar toolbar;
    public final SwipeableViewPager viewPager;

    public FragmentLibraryBinding(CoordinatorLayout rootView, AppBarLayout appBar, CoordinatorLayout coordinatorLayout, FrameLayout libraryContentOver, SwitchableTabLayout tabLayout, Toolbar toolbar, SwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.libraryContentOver = libraryContentOver;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView, the first constructor argument, which is the view a fragment would hand
     * back as its content.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
