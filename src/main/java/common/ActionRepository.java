package common;

import com.code.app.view.main.utils.AppAssetsManager;

/**
 * Factory of the asset bundle binding (AppComponent.settingsProvider, read as AppAssets and as
 * AppAssetsManager): hands out the one AppAssetsManager.
 */
public enum ActionRepository implements wm.b_2 {
    INSTANCE;

    @Override
    public Object get() {
        // Every call returns the same AppAssetsManager.INSTANCE; nothing new is created.
        return AppAssetsManager.INSTANCE;
    }
}
