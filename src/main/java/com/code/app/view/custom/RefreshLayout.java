package com.code.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.RefreshControl;

/**
 * The pull-to-refresh container of the app's lists. A list whose data comes from elsewhere turns
 * pulling off with setAllowRefresh(false); the refresh indicator can still be shown.
 */
public class RefreshLayout extends SwipeRefreshLayout implements RefreshControl {

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRefreshListener(OnRefreshListener refreshCallback) {
        // Replaces any refresh listener set before; only one is kept.
        setOnRefreshListener(refreshCallback);
    }

    @Override
    public void setAllowRefresh(boolean allowRefresh) {
        // Disabling the layout only stops the pull gesture. setRefreshing still shows the
        // indicator on a disabled layout.
        setEnabled(allowRefresh);
    }
}
