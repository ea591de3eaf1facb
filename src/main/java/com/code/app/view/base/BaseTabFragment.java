package com.code.app.view.base;

/**
 * A fragment that is shown and hidden in place rather than replaced: onShown and onHidden follow
 * its visibility.
 */
public abstract class BaseTabFragment extends BaseFragment {

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged follows only show and hide, so onShown is not called when the fragment
        // first appears.
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else {
            onShown();
        }
    }

    public void onShown() {
    }

    public void onHidden() {
    }
}
