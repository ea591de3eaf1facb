package app.ui;

import t2.RefreshCallback;

/**
 * Lets a host supply a refresh callback and switch refreshing on or off.
 */
public interface RefreshControl {
    void setRefreshListener(RefreshCallback refreshCallback);

    void setAllowRefresh(boolean allowRefresh);
}
