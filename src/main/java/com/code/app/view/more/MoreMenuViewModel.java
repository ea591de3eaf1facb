/*
 * Paging view model whose fetch and reload both have empty bodies, so neither call loads anything
 * here.
 */
package com.code.app.view.more;

import app.ui.list.PagingViewModel;

public final class MoreMenuViewModel extends PagingViewModel {

    @Override
    public void fetch() {

    }

    @Override
    public void reload() {

    }
}
