/*
 * Lets callers attach a swipe-refresh callback and switch refreshing on or off.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshControl {
    void setRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshCallback);

    void setAllowRefresh(boolean allowRefresh);
}
