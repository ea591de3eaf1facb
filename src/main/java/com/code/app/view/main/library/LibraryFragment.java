/*
 * Hosts the media library screen: a toolbar, a tab strip and a swipeable pager whose tabs decide
 * which toolbar actions are visible. createContentView builds the view binding that every other
 * view method reads, so it must run before initViews, setMenuItemsVisible or onMenuItemClick. Tab
 * pages register TabMenuCallback objects here; on each tab change they are all closed, and menu
 * clicks not handled by the fragment are passed to callbacks matched against the current tab. A
 * shared-preferences listener is registered in registerListeners and removed in onDestroy.
 */
package com.code.app.view.main.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import com.code.app.sheetview.SheetView;
import com.code.app.view.base.BaseFragment;
import com.code.app.view.custom.SwipeableViewPager;
import com.code.app.view.custom.SwitchableTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.list.FragmentNavigator;
import app.ui.list.TabPagerAdapter;

import app.media2.MediaActions;
import media.DrawerHost;
import app.media2.LibraryViewModel;
import app.media2.MediaListLoader;

import app.listener.LibraryTabUpdater;
import app.listener.PreferenceChangeListener;
import app.listener.SearchQueryListener;
import app.listener.TabMenuCallback;
import app.listener.LibraryTabAdapter;
import listener.LibraryCallback;
import listener.LibraryClickListener;

import kotlin.Lazy;

import app.di2.AppComponent;

import databinding.FragmentLibraryBinding;
import app.ads.AdManager;

import kotlin.LazyKt;

import app.billing.flow.CallbackWrapper;

import androidx.lifecycle.ViewModelKt;

import dialogs.DialogHelper;
import app.media.util.AppDirectories;
import kotlin.text.StringsKt;
import lookup.ViewLookup;

import java.util.ArrayList;
import java.util.Iterator;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LibraryFragment extends BaseFragment {
    public static final int DEFAULT_TAB = 0;

    public FragmentNavigator navigator;
    public SharedPreferences preferences;
    public FragmentNavigator helper;

    public FragmentLibraryBinding binding;
    public LibraryTabAdapter adapter;
    public String searchQuery;
    public final ArrayList<TabMenuCallback> tabMenuCallbacks = new ArrayList<>();
    /**
     * Created on the first getViewModel call, and the same instance is returned on every later
     * call.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new LibraryCallback(this, 0));
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    public final LibraryTabUpdater tabUpdater = new LibraryTabUpdater(this, 1);
    public final PreferenceChangeListener preferenceListener = new PreferenceChangeListener(this);

    public LibraryViewModel getViewModel() {
        return (LibraryViewModel) viewModelLazy.getValue();
    }

    /**
     * indexOf compares with equals, so a callback equal to one already present is not added a
     * second time.
     */
    public void addTabMenuCallback(TabMenuCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (tabMenuCallbacks.indexOf(listener) == -1) {
            tabMenuCallbacks.add(listener);
        }
    }

    /**
     * Removes only the first equal entry; removing a callback that was never added does nothing.
     */
    public void removeTabMenuCallback(TabMenuCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        tabMenuCallbacks.remove(listener);
    }


    /**
     * Ids missing from the toolbar menu are skipped. With no ids the loop never runs, so the
     * binding is not checked at all; otherwise an unset binding throws.
     */
    public void setMenuItemsVisible(boolean visible, int... itemIds) {
        for (int itemId : itemIds) {
            FragmentLibraryBinding v = binding;
            if (v == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            MenuItem item = ((Toolbar) v.toolbar).getMenu().findItem(itemId);

            if (item != null) {
                item.setVisible(visible);
            }
        }
    }
    /**
     * Accepts only positions from 0 to getCount() minus 1; any other value returns before the menu
     * changes or callbacks are closed.
     */
    public void updateTabActions(int position) {
        boolean valid = position >= 0;

        if (valid) {
            TabPagerAdapter a = adapter;
            if (a == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            valid = position < a.getCount();
        }

        if (!valid) {
            return;
        }

        // Hides all three tab-dependent actions first so that each branch below only has to list
        // what it shows; a tab whose title matches none of the branches keeps all three hidden.
        setMenuItemsVisible(
                false,
                R.id.action_search,
                R.id.action_storage,
                R.id.action_sort);

        TabPagerAdapter adapter = LibraryFragment.this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        int titleRes = adapter.getTab(position).titleRes;
        if (titleRes == R.string.library_tab_songs) {
            setMenuItemsVisible(
                    true,
                    R.id.action_search,
                    R.id.action_sort);

        } else if (titleRes == R.string.library_tab_albums) {
            setMenuItemsVisible(
                    true,
                    R.id.action_search);

        } else if (titleRes == R.string.library_tab_artists) {
            setMenuItemsVisible(
                    true,
                    R.id.action_search);

        } else if (titleRes == R.string.library_tab_folders) {
            // For example, on the folders tab search and storage are shown while sort stays hidden
            // from the reset above.
            setMenuItemsVisible(
                    true,
                    R.id.action_search,
                    R.id.action_storage);

        } else if (titleRes == R.string.library_tab_lyrics) {
            setMenuItemsVisible(
                    true,
                    R.id.action_search,
                    R.id.action_sort);
        }

        // Every registered callback is closed on each valid tab change, whatever tab it belongs
        // to.
        for (TabMenuCallback callback: tabMenuCallbacks) {
            callback.close();
        }
    }


    @Override
    public void registerListeners() {
        // preferences must already be set when this runs, otherwise the call throws a
        // NullPointerException; the matching unregister happens in onDestroy.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onNavigationClick() {
        // The drawer is toggled only when the host activity implements DrawerHost; with any other
        // host, or none, the click does nothing.
        FragmentActivity activity = getActivity();
        DrawerHost mainActivity = activity instanceof DrawerHost ? (DrawerHost) activity : null;
        if (mainActivity != null) {
            mainActivity.toggleDrawer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        // Drops all tab callbacks so the list holds no references past destruction.
        tabMenuCallbacks.clear();
    }

    @Override
    public View createContentView() {
        // The layout is inflated with no parent, and the root is cast to CoordinatorLayout when
        // the binding is built.
        View view = getLayoutInflater().inflate(R.layout.fragment_library, null, false);

        // i always holds the id of the view being looked up, so when a lookup returns null the
        // error below names that view. For example, if the tab layout is absent, i is
        // R.id.tabLayout and the exception message ends with its resource name.
        int i = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewLookup.findChildViewById(R.id.appBar, view);
        if (appBar != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            i = R.id.libraryContentOver;
            FrameLayout libraryContentOver = (FrameLayout) ViewLookup.findChildViewById(R.id.libraryContentOver, view);
            if (libraryContentOver != null) {
                i = R.id.tabLayout;
                SwitchableTabLayout tabLayout = (SwitchableTabLayout) ViewLookup.findChildViewById(R.id.tabLayout, view);
                if (tabLayout != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(R.id.toolbar, view);
                    if (toolbar != null) {
                        i = R.id.viewPager;
                        SwipeableViewPager viewPager = (SwipeableViewPager) ViewLookup.findChildViewById(R.id.viewPager, view);
                        if (viewPager != null) {
                            // The root coordinator layout is passed twice, once as the root view
                            // and once as its own field of the binding.
                            this.binding = new FragmentLibraryBinding(coordinatorLayout, appBar, coordinatorLayout, libraryContentOver, tabLayout, toolbar, viewPager);

                            CoordinatorLayout root = (CoordinatorLayout) binding.rootView;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }

        String missingId;
        // getResourceName gives the package-qualified name of the missing id, which makes the
        // exception message readable.
        String resId = view.getResources().getResourceName(i);
        missingId = "Missing required view with ID: ".concat(resId);
        throw new NullPointerException(missingId);
    }

    @Override
    public void setupToolbar(Toolbar toolbar, Integer iconRes, Integer titleRes) {
        super.setupToolbar(toolbar, iconRes, titleRes);

        // The search item must exist in the menu, because getActionView is called on it without a
        // null check. Its action view is configured only if it is an AppCompat SearchView.
        View searchView = toolbar.getMenu().findItem(R.id.action_search).getActionView();
        SearchView searchView1 = searchView instanceof SearchView ? (SearchView) searchView : null;

        if(searchView1 != null) {
            searchView1.setQueryHint(getString(R.string.hint_search));
            searchView1.setOnQueryTextListener(new SearchQueryListener(this));
        }

        MenuItem findItem = toolbar.getMenu().findItem(R.id.action_untagged);
        if (findItem != null) {
            // Both strings are fixed and equal, so the untagged action is always shown.
            findItem.setVisible(StringsKt.equals("tag", "tag", false));
        }

        MenuItem findItem2 = toolbar.getMenu().findItem(R.id.action_debug_view);
        if (findItem2 != null) {
            findItem2.setVisible(false);
        }

        MenuItem findItem3 = toolbar.getMenu().findItem(R.id.action_new_lyrics);
        if (findItem3 != null) {
            // The two fixed strings differ, so the new lyrics action is always hidden.
            findItem3.setVisible(StringsKt.equals("tag", "lyrics", false));
        }
    }


    @Override
    public void initViews() {
        // Reads the binding made by createContentView and throws if that has not run yet.
        FragmentLibraryBinding v = binding;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Toolbar toolbar = (Toolbar) v.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Uses the menu drawable as the navigation icon; clicks on it reach onNavigationClick,
        // which toggles the drawer.
        BaseFragment.setupToolbar$default(this, toolbar, null, R.drawable.ic_menu_black_24dp, 2);

        Handler handler = new Handler(Looper.getMainLooper());
        // The tab update runs 400 ms later on the main thread, after initViews has returned.
        handler.postDelayed(new LibraryTabUpdater(this, 0), 400);
    }

    // Menu
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Set to true only when a branch below handles the click; while it stays false the click
        // is offered to the current tab's callbacks.
        boolean res = false;

        int id = menuItem.getItemId();
        if (id == R.id.action_scan) {
            // Scan
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            SheetView sheet = AppDirectories.inflateSheetView(activity);
            SheetView.setMessageRes(sheet, R.string.action_scan, false);
            // Each of the three scan buttons gets a LibraryClickListener with a different index,
            // which selects the action it runs.
            SheetView.addButtonRes(sheet, R.string.action_scan_media_all, R.drawable.ic_sd_card_black_24dp, false, null, new LibraryClickListener(this, 2));
            SheetView.addButtonRes(sheet, R.string.action_scan_media_new_only, R.drawable.ic_search_black_24dp, false, null, new LibraryClickListener(this, 3));
            SheetView.addButtonRes(sheet, R.string.action_scan_media_folder, R.drawable.ic_folder_music_24, false, null, new LibraryClickListener(this, 4));
            sheet.addSpace(16.0f);
            sheet.showSheet(null);
            res = true;

        } else if (id == R.id.action_untagged) {
            // Untagged
            if (!isRemoving() && !isDetached()) {
                // The untagged flow starts only while the fragment is neither being removed nor
                // detached and has an activity; if any check fails, res stays false and the click
                // falls through to the tab callbacks.
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    FragmentManager fragmentManager = activity2.getSupportFragmentManager();
                    if (fragmentManager != null) {

                        FragmentActivity activity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

                        String string = getString(R.string.message_get_untagged_songs);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                        String string2 = getString(R.string.btn_cancel);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");

                        // The progress dialog is shown before the load starts, and its cancel
                        // button is wired to LibraryCallback with index 1.
                        DialogHelper.showProgressDialog(activity, string, string2, new LibraryCallback(this, 1));

                        LibraryViewModel viewModel = getViewModel();
                        CallbackWrapper callback = new CallbackWrapper(this, fragmentManager, 11);
                        // The loader runs in the view model's coroutine scope, so it is cancelled
                        // when the view model is cleared; its Job is kept in fetchJob.
                        viewModel.fetchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaListLoader(viewModel, callback, null));
                        res = true;
                    }
                }
            }

        } else if (id == R.id.action_new_lyrics) {
            // New lyrics
            FragmentActivity activity3 = getActivity();
            if (activity3 != null) {
                MediaActions.openLyricEditor(activity3, navigator, null, null);
            }
            // Counts as handled even when there is no activity and the editor is not opened.
            res = true;

        } else if (id == R.id.action_debug_view) {
            // Debug view
            Context context = getContext();
            if (context != null) {
                // Throws if no AppComponent is available from the context.
                AppComponent appComponent = com.bumptech.glide.ContextExtensions.getAppComponent(context);
                if (appComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appComponent");
                    throw null;
                }
                AdManager adManager = (AdManager) appComponent.mediaStoreProvider.get();
                adManager.getClass();
            }
            // Reported as handled whenever this item is clicked, even if there is no context.
            res = true;

        }

        if (!res) {
            TabPagerAdapter adapter = LibraryFragment.this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            FragmentLibraryBinding binding = LibraryFragment.this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The current tab's title resource id is compared with each callback's getPosition()
            // value to pick the callbacks for this tab.
            int position = adapter.getTab(((SwipeableViewPager) binding.viewPager).getCurrentItem()).titleRes;
            // Matching callbacks are first copied into a separate list, so the loop below does not
            // run over tabMenuCallbacks directly.
            ArrayList arrayList = new ArrayList();
            for (Object obj : tabMenuCallbacks) {
                if (((TabMenuCallback) obj).getPosition() == position) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // The first callback that returns true ends the search, and the callbacks after it
                // are not asked.
                if (((TabMenuCallback) it.next()).onMenuItemClick(menuItem)) {
                    return true;
                }
            }
        }
        // Reaches here with false when no branch or callback handled the item, leaving the click
        // to the caller.
        return res;
    }
}
