/*
 * Stand-in for moe.feng.common.view.breadcrumbs.BreadcrumbsCallback (fython's breadcrumbs-view
 * library, which no registry here serves): what the trail reports to its owner.
 */
package moe.feng.common.view.breadcrumbs;

import moe.feng.common.view.breadcrumbs.model.IBreadcrumbItem;

public interface BreadcrumbsCallback<T extends IBreadcrumbItem> {

    /** A crumb was tapped: position is its index in the trail. */
    void onNavigateBack(T item, int position);

    /**
     * An entry was picked in the popup of the crumb at changedPosition; newItem is that entry.
     */
    void onNavigateNewLocation(Object newItem, int changedPosition);
}
