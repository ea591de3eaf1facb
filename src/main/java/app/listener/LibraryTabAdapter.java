/*
 * Library tab pager adapter that passes the activity and fragment manager on to TabPagerAdapter
 * and also keeps the manager in its own public field.
 */
package app.listener;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.list.TabPagerAdapter;

public final class LibraryTabAdapter extends TabPagerAdapter {
    public final FragmentManager fragmentManager2;

    public LibraryTabAdapter(FragmentActivity activity, FragmentManager fragmentManager) {
        super(activity, fragmentManager);
        this.fragmentManager2 = fragmentManager;
    }
}
