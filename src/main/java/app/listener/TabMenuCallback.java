/*
 * Contract for a tab's menu: closing it, reporting its position and handling menu item clicks.
 */
package app.listener;

import android.view.MenuItem;

public interface TabMenuCallback {
    void close();

    int getPosition();

    boolean onMenuItemClick(MenuItem menuItem);
}
