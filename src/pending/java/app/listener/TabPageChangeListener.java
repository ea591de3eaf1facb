package app.listener;

import com.code.app.view.main.library.LibraryFragment;

import pager.PageChangeCallback;

public final class TabPageChangeListener implements PageChangeCallback {
    public final LibraryFragment fragment;

    public TabPageChangeListener(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override
    public final void onPageScrolled(int i, int i2, float f) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        int marker = LibraryFragment.initMarker;
        this.fragment.onTabSelected(i);
    }
}
