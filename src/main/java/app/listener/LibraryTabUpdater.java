/*
 * Runnable that does one of two jobs for a LibraryFragment, chosen by the index given at
 * construction. Index 0 builds a LibraryTabAdapter on the fragment's child fragment manager,
 * stores it on the fragment, attaches it to the binding's view pager with a page-change listener,
 * links the tab layout to the pager and applies the first tab's actions. It does nothing when the
 * fragment has no activity. Any other index passes the fragment's trimmed search query to the view
 * model's mediaLiveData unless the fragment is gone.
 */
package app.listener;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.k0_2;

import databinding.FragmentLibraryBinding;

import com.code.app.view.custom.SwipeableViewPager;
import com.code.app.view.custom.SwitchableTabLayout;
import com.code.app.view.main.library.LibraryFragment;

import text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryTabUpdater implements Runnable {
    /**
     * Selects the job: 0 for tab setup, and any other value for the search update.
     */
    public final int index;
    public final LibraryFragment fragment;

    public LibraryTabUpdater(LibraryFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                LibraryFragment libraryFragment = this.fragment;
                int marker = LibraryFragment.DEFAULT_TAB;
                FragmentActivity activity = libraryFragment.getActivity();
                if (activity != null) {
                    FragmentManager childFragmentManager = libraryFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    LibraryTabAdapter tabAdapter = new LibraryTabAdapter(activity, childFragmentManager);
                    // The adapter is stored on the fragment so that PreferenceChangeListener can
                    // later replace its tabs.
                    libraryFragment.adapter = tabAdapter;
                    FragmentLibraryBinding binding = libraryFragment.binding;
                    // Each read of binding is checked separately and throws if the view binding is
                    // unset, so this setup must run only after the fragment's binding exists.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeableViewPager) binding.viewPager).setAdapter(tabAdapter);
                    FragmentLibraryBinding binding2 = libraryFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeableViewPager) binding2.viewPager).addOnPageChangeListener(new TabPageChangeListener(libraryFragment));
                    FragmentLibraryBinding binding3 = libraryFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwitchableTabLayout) binding3.tabLayout).setupWithViewPager((SwipeableViewPager) binding3.viewPager, false);
                    FragmentLibraryBinding binding4 = libraryFragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwitchableTabLayout) binding4.tabLayout).setTabMode(0);
                    FragmentLibraryBinding binding5 = libraryFragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwitchableTabLayout) binding5.tabLayout).setTabGravity(1);
                    libraryFragment.updateTabActions(0);
                    return;
                }
                return;
            default:
                LibraryFragment searchFragment = this.fragment;
                int marker2 = LibraryFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Skips the update when the fragment has lost its activity or is being removed or
                // detached, because a delayed post can still fire after that happens.
                if (searchFragment.getActivity() == null || searchFragment.isRemoving() || searchFragment.isDetached()) {
                    return;
                }
                k0_2 liveData = searchFragment.getViewModel().mediaLiveData;
                String query = searchFragment.searchQuery;
                String trimmedQuery;
                // A null query becomes an empty string, and any other query is trimmed, so "  rock
                // " becomes "rock".
                if (query == null || (trimmedQuery = StringUtils.trim(query).toString()) == null) {
                    trimmedQuery = "";
                }
                liveData.k(trimmedQuery);
                return;
        }
    }
}
