package com.code.app.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import injection.HasAndroidInjector;

import inject.TopicsRequest;

/**
 * Base of the app's fragments: injects the fragment when it attaches, builds its view through
 * createView and then runs the set-up hooks in order. Subclasses override the hooks they need;
 * each group of hooks that stands under several names is run under every name.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Filled by the fragment injector; resolved on first use.
     */
    public TopicsRequest viewModelFactory;

    /**
     * The app-wide navigator helper that the fragment injector hands most fragments.
     */
    public app.ui.list.FragmentNavigator helper;

    /**
     * Calls get on the injected field. That field is null before onAttach, or when the activity
     * does not inject.
     */
    public ViewModelProvider.Factory getViewModelFactory() {
        return (ViewModelProvider.Factory) this.viewModelFactory.get();
    }

    /**
     * A final name for the overridable getter.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        return getViewModelFactory();
    }

    @Override
    public void onAttach(Context context) {
        // The activity's injector fills the fields before the fragment is created.
        FragmentActivity activity = getActivity();
        // Only an activity that implements HasAndroidInjector injects. Under any other activity,
        // viewModelFactory and helper stay null.
        if (activity instanceof HasAndroidInjector) {
            ((HasAndroidInjector) activity).androidInjector().a(this);
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass supplies its view by overriding any one link of this chain, down to
        // inflateView. The default null gives no view, and then onViewCreated does not run, so
        // none of the hooks run.
        return getContentView();
    }

    public View getContentView() {
        return createView();
    }

    public View createView() {
        return createContentView();
    }

    public View createContentView() {
        return inflateView();
    }

    public View inflateView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run in this fixed order: arguments and data first, then toolbar and views,
        // list, observers, listeners, loadData, and onReady last. Each pair of synonyms runs back
        // to back.
        initArguments();
        initData();
        setupToolbar();
        setupViews();
        initViews();
        bindViews();
        setUpList();
        setupListView();
        observeViewModel();
        observeViewModels();
        observeData();
        initObservers();
        setupObservers();
        registerListeners();
        setupListeners();
        loadData();
        onReady();
    }

    public void initArguments() {
    }

    public void initData() {
    }

    public void setupToolbar() {
    }

    public void setupViews() {
    }

    public void initViews() {
    }

    public void bindViews() {
    }

    public void setUpList() {
    }

    public void setupListView() {
    }

    public void observeViewModel() {
    }

    public void observeViewModels() {
    }

    public void observeData() {
    }

    public void initObservers() {
    }

    public void setupObservers() {
    }

    public void registerListeners() {
    }

    public void setupListeners() {
    }

    public void loadData() {
    }

    public void reloadData() {
        // Unless overridden, reloading is just loading again.
        loadData();
    }

    public void onReady() {
    }

    /**
     * Sets the toolbar up for this fragment: menuRes, when given, is inflated into it, and
     * navigationIconRes, when given, becomes its navigation icon. Navigation clicks go to
     * onNavigationClick and menu clicks to onMenuItemClick.
     */
    public void setupToolbar(Toolbar toolbar, Integer menuRes, Integer navigationIconRes) {
        setupToolbarMenu(toolbar, menuRes, navigationIconRes);
    }

    public void setupToolbarMenu(Toolbar toolbar, Integer menuRes, Integer navigationIconRes) {
        if (menuRes != null) {
            // The menu is cleared before inflating, so a second call does not add the items twice.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(menuRes);
        }
        if (navigationIconRes != null) {
            toolbar.setNavigationIcon(navigationIconRes);
        }
        // Both listeners are set on every call, even when neither resource is given.
        toolbar.setNavigationOnClickListener(v -> onNavigationClick());
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    public final void setupToolbar(Toolbar toolbar) {
        setupToolbar(toolbar, null, null);
    }

    /**
     * Bit 1 of mask leaves menuRes out and bit 2 leaves navigationIconRes out.
     */
    public static void setupToolbar(BaseFragment fragment, Toolbar toolbar, Integer menuRes, Integer navigationIconRes, int mask) {
        // mask value 1 has no effect here.
        fragment.setupToolbar(toolbar, (mask & 2) != 0 ? null : menuRes, (mask & 4) != 0 ? null : navigationIconRes);
    }

    public static void setupToolbar$default(BaseFragment fragment, Toolbar toolbar, Integer menuRes, Integer navigationIconRes, int mask) {
        // All of these static forms go through the same mask handling.
        setupToolbar(fragment, toolbar, menuRes, navigationIconRes, mask);
    }

    public static void configureToolbar(BaseFragment fragment, Toolbar toolbar, Integer menuRes, Integer navigationIconRes, int mask) {
        setupToolbar(fragment, toolbar, menuRes, navigationIconRes, mask);
    }

    public final void configureToolbar(Toolbar toolbar) {
        setupToolbar(toolbar, null, null);
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    /**
     * The toolbar's navigation button goes back by default.
     */
    public void onNavigationClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A detached fragment has no activity, so the click is ignored.
            activity.onBackPressed();
        }
    }

    /**
     * Returns true when the fragment consumed the back press.
     */
    public boolean handleBackPressed() {
        // handleBackPressed, onBackPressed and onHandleBack form one chain; override the link you
        // need.
        return onBackPressed();
    }

    public boolean onBackPressed() {
        return onHandleBack();
    }

    public boolean onHandleBack() {
        // A fragment shown over the main content sits on the back stack under its own tag
        // (FragmentNavigator.showOverlayFragment): back closes it by popping that entry.
        if (isAdded() && getTag() != null) {
            FragmentManager manager = getParentFragmentManager();
            int count = manager.getBackStackEntryCount();
            // Only the top back stack entry counts. A fragment whose entry sits lower does not
            // consume the back press.
            if (count > 0 && getTag().equals(manager.getBackStackEntryAt(count - 1).getName())) {
                manager.popBackStack();
                return true;
            }
        }
        return false;
    }

    public void close() {
    }

    public int getPosition() {
        return 0;
    }

    public void onPageDeselected() {
    }

    /**
     * The empty view's action: run under both of its names.
     */
    public void onEmptyHook() {
        // Either name reaches onEmptyAction.
        onEmptyAction();
    }

    public void onEmptyAction() {
    }
}
