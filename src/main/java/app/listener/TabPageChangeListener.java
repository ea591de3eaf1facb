/*
 * ViewPager listener that ignores scroll events and forwards each newly selected page index to the
 * library fragment's updateTabActions.
 */
package app.listener;

import com.code.app.view.main.library.LibraryFragment;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LibraryFragment fragment;

    public TabPageChangeListener(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        int marker = LibraryFragment.DEFAULT_TAB;
        // Receives the new page's index, for example 2 when the third tab is selected, while
        // LibraryTabUpdater applies the actions for the first page itself.
        this.fragment.updateTabActions(i);
    }
}
