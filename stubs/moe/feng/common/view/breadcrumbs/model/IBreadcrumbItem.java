/*
 * Stand-in for moe.feng.common.view.breadcrumbs.model.IBreadcrumbItem (fython's breadcrumbs-view
 * library, which no registry here serves): one crumb of the trail, a list of entries of which one
 * is selected. The crumb shows its selected entry; the arrow before it pops up all its entries.
 */
package moe.feng.common.view.breadcrumbs.model;

import android.os.Parcelable;

import java.util.List;

public interface IBreadcrumbItem<E> extends Iterable<E>, Parcelable {

    /** The entry the crumb shows. */
    E getSelectedItem();

    /** Every entry of the crumb, in the order the popup lists them. */
    List<E> getItems();
}
