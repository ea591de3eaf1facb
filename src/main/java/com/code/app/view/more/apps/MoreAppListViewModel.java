/*
 * Publishes the app list from the stored app config through the paging reset value, and reload
 * simply runs fetch again.
 */
package com.code.app.view.more.apps;

import com.code.domain.app.model.App;

import app.ui.list.PagingViewModel;

import java.util.ArrayList;

import app.media.util.AppDirectories;

public final class MoreAppListViewModel extends PagingViewModel {

    @Override
    public void fetch() {
        ArrayList<App> appArrayList = AppDirectories.loadAppConfig(null).getApps();
        // A null list leaves the current reset value untouched instead of clearing it.
        if (appArrayList != null) getReset().setValue(appArrayList);
    }

    @Override
    public void reload() {
        fetch();
    }
}
