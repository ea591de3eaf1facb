package app.ui.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import app.inject.ServiceHelper;
import app.listener.LibraryTabAdapter;

import com.code.app.view.main.library.albums.AlbumListFragment;
import com.code.app.view.main.library.artists.ArtistListFragment;
import com.code.app.view.main.library.folders.FolderListFragment;
import com.code.app.view.main.library.genres.GenreListFragment;
import com.code.app.view.main.library.lyrics.LyricFileListFragment;
import com.code.app.view.main.library.medialist.MediaListFragment;

import java.util.ArrayList;
import java.util.List;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Keeps one fragment slot and one saved-state slot per page position; both lists grow with null
 * padding and are indexed by position.
 */
public abstract class TabPagerAdapter extends PagerAdapter {
    @NonNull public List tabs;

    public final FragmentManager fragmentManager;
    public FragmentTransaction currentTransaction = null;
    public boolean commitInProgress;
    public final ArrayList savedStates = new ArrayList();
    public final ArrayList fragments = new ArrayList();
    public Fragment currentPrimary = null;
    public final int behavior;

    /**
     * Get tab of adapter.
     *
     * @param position the position
     * @return the LibraryTab
     */
    @NonNull
    public final LibraryTab getTab(int position) {
        return (LibraryTab) tabs.get(position);
    }

    /**
     * Return the Fragment for the specified position, creating it from its tab when needed.
     *
     * @param container the container
     * @param position  the position
     * @return the fragment
     */
    @Override
    @NonNull
    @SuppressWarnings("SuspiciousMethodCalls")
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment;

        // A fragment already held for this position is reused, so no second add op is queued.
        if (this.fragments.size() > position) {
            fragment = (Fragment) this.fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        }

        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        LibraryTab tab = (LibraryTab) this.tabs.get(position);
        // This cast requires every subclass to be a LibraryTabAdapter.
        FragmentManager manager = ((LibraryTabAdapter) this).fragmentManager2;
        int titleRes = tab.titleRes;
        // The tab's title resource picks the fragment class; any unmatched id falls back to
        // MediaListFragment.
        if (titleRes == R.string.library_tab_folders) {
            fragment = FragmentFactory.create(FolderListFragment.class, manager).createFragment();
        } else if (titleRes == R.string.library_tab_albums) {
            fragment = FragmentFactory.create(AlbumListFragment.class, manager).createFragment();
        } else if (titleRes == R.string.library_tab_artists) {
            fragment = FragmentFactory.create(ArtistListFragment.class, manager).createFragment();
        } else if (titleRes == R.string.library_tab_genres) {
            fragment = FragmentFactory.create(GenreListFragment.class, manager).createFragment();
        } else if (titleRes == R.string.library_tab_lyrics) {
            fragment = FragmentFactory.create(LyricFileListFragment.class, manager).createFragment();
        } else {
            fragment = FragmentFactory.create(MediaListFragment.class, manager).createFragment();
        }

        // State saved when this page was last removed is restored before the fragment is added.
        if (this.savedStates.size() > position) {
            Fragment.SavedState savedState = (Fragment.SavedState) this.savedStates.get(position);
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
        }

        while (this.fragments.size() <= position) {
            this.fragments.add(null);
        }

        // New pages start hidden; only the page marked primary later gets its menu and full
        // lifecycle.
        fragment.setMenuVisibility(false);
        if (this.behavior == 0) {
            fragment.setUserVisibleHint(false);
        }

        this.fragments.set(position, fragment);
        this.currentTransaction.add(container.getId(), fragment);
        // Under behavior 1 non-primary pages are capped at STARTED, and only the primary page is
        // allowed to reach RESUMED.
        if (this.behavior == 1) {
            this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }

        return fragment;
    }

    /**
     * Remove a page for the given position.
     *
     * @param container the container
     * @param position  the position
     * @param object    the object
     */
    @Override
    @SuppressWarnings("SuspiciousMethodCalls")
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        // The state list is padded so set() cannot go out of range for a position never seen
        // before.
        while (this.savedStates.size() <= position) {
            this.savedStates.add(null);
        }

        // Only an added fragment has state to save; otherwise the slot is cleared.
        this.savedStates.set(position, fragment.isAdded() ? this.fragmentManager.saveFragmentInstanceState(fragment) : null);

        // This assumes the slot exists, which holds for any position this adapter built through
        // g().
        this.fragments.set(position, null);
        this.currentTransaction.remove(fragment);
        // Dropping the primary reference keeps l() from later touching a removed fragment.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    /**
     * Make sure the container has a view id.
     *
     * @param container the container
     */
    @Override
    public final void startUpdate(@NonNull ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * Make the given Fragment the primary one and move the previous one back to started.
     *
     * @param container the container
     * @param position  the position
     * @param object    the object
     */
    @Override
    public final void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        // Setting the same fragment again changes nothing.
        if (fragment != this.currentPrimary) {
            if (this.currentPrimary != null) {
                this.currentPrimary.setMenuVisibility(false);
                if (this.behavior == 1) {
                    if (this.currentTransaction == null) {
                        this.currentTransaction = this.fragmentManager.beginTransaction();
                    }

                    this.currentTransaction.setMaxLifecycle(this.currentPrimary, Lifecycle.State.STARTED);
                } else {
                    this.currentPrimary.setUserVisibleHint(false);
                }
            }

            fragment.setMenuVisibility(true);
            if (this.behavior == 1) {
                if (this.currentTransaction == null) {
                    this.currentTransaction = this.fragmentManager.beginTransaction();
                }

                this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }

            this.currentPrimary = fragment;
        }
    }

    /**
     * Run the pending transaction right away, without adding it to the back stack.
     */
    @Override
    public final void finishUpdate(@NonNull ViewGroup container) {
        // Adds, removals and lifecycle caps are batched and run in one synchronous commit here.
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            // The flag stops a nested call from committing the same transaction again; the pending
            // one is discarded either way.
            if (!this.commitInProgress) {
                try {
                    this.commitInProgress = true;
                    // Throws when the transaction is already being added to the back stack.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.commitInProgress = false;
                }
            }

            this.currentTransaction = null;
        }
    }

    /**
     * Return true if the Fragment is associated with the specified page view.
     *
     * @param view   the View
     * @param object the object
     * @return true if the Fragment is associated with the specified page view
     */
    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Save the fragment states.
     *
     * @return the Bundle, or null when there is nothing to save
     */
    @Override
    @Nullable
    public final Bundle saveState() {
        Bundle state = null;

        // Saved states go under "states", live fragments under "f" plus their position, such as
        // "f2" for page 2.
        if (this.savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] savedStates = new Fragment.SavedState[this.savedStates.size()];
            this.savedStates.toArray(savedStates);
            state.putParcelableArray("states", savedStates);
        }

        int index = 0;

        // The bundle stays null when there are no states and no added fragments.
        while (index < this.fragments.size()) {
            Fragment fragment = (Fragment) this.fragments.get(index);
            if (fragment != null && fragment.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }

                String key = "f" + index;
                this.fragmentManager.putFragment(state, key, fragment);
            }

            ++index;
        }

        return state;
    }

    /**
     * Restore state.
     *
     * @param state       the state
     * @param classLoader the classLoader
     */
    @Override
    public final void restoreState(@Nullable Parcelable state, @Nullable ClassLoader classLoader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(classLoader);

            Parcelable[] fss = bundle.getParcelableArray("states");
            // Both lists are rebuilt from the bundle, so earlier contents are dropped.
            this.savedStates.clear();
            this.fragments.clear();

            if (fss != null) {
                for (Parcelable parcelable : fss) {
                    this.savedStates.add((Fragment.SavedState) parcelable);
                }
            }

            for (String key : bundle.keySet()) {
                // Only keys starting with "f" are fragment entries; the index is parsed from the
                // rest.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));

                    // A stored tag with no matching fragment is reported to the manager, then
                    // throws.
                    Fragment fragment = this.fragmentManager.getFragment(bundle, key);

                    if (fragment != null) {
                        while (this.fragments.size() <= index) {
                            this.fragments.add(null);
                        }

                        // Restored pages are hidden until one is made primary again.
                        fragment.setMenuVisibility(false);
                        this.fragments.set(index, fragment);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    /**
     * Return the total number of pages.
     *
     * @return the total number of pages in data
     */
    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    /**
     * Get the title for the tab at the specified index position.
     *
     * @param position the position
     * @return the title
     */
    @Override
    @Nullable
    public final CharSequence getPageTitle(int position) {
        return this.getTab(position).title;
    }

    /**
     * Nothing to do for the given object.
     *
     * @param object the object
     */
    public final void d(@NonNull Object object) {
    }

    public TabPagerAdapter(FragmentActivity activity, FragmentManager fm) {
        this.fragmentManager = fm;
        // Behavior 1 is fixed here, so lifecycle caps are used rather than user visible hints.
        this.behavior = 1;

        this.tabs = ServiceHelper.loadLibraryTabs(activity);
    }
}
