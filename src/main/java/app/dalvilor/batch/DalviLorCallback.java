package app.dalvilor.batch;

import app.playlist.NamedItem;
import app.playlist.Playlist;

import com.code.app.view.main.dalvilor.StorageFragment;

import moe.feng.common.view.breadcrumbs.BreadcrumbsCallback;
import moe.feng.common.view.breadcrumbs.BreadcrumbsView;

/**
 * Holds the fragment that this collector reports to.
 */
public final class DalviLorCallback implements BreadcrumbsCallback<Playlist> {

    public final StorageFragment fragment;

    public DalviLorCallback(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }

    /**
     * A tapped crumb becomes the last one again: the crumbs after it are dropped and its folder
     * opens, sliding back. Tapping the last crumb does nothing.
     */
    @Override
    public final void onNavigateBack(Playlist item, int position) {
        BreadcrumbsView breadcrumbs = (BreadcrumbsView) fragment.binding.breadcrumbs;
        if (position + 1 >= breadcrumbs.getItems().size()) {
            return;
        }
        breadcrumbs.removeItemAfter(position + 1);
        fragment.navigateToFolder((NamedItem) item.items.get(item.index), true);
    }

    /**
     * A folder picked in a crumb's popup: the crumb selects it, the crumbs after it are dropped and
     * the folder opens.
     */
    @Override
    public final void onNavigateNewLocation(Object newItem, int changedPosition) {
        BreadcrumbsView breadcrumbs = (BreadcrumbsView) fragment.binding.breadcrumbs;
        Playlist playlist = (Playlist) breadcrumbs.getItems().get(changedPosition);
        playlist.selectItem((NamedItem) newItem);

        int nextLevel = changedPosition + 1;
        breadcrumbs.removeItemAfter(nextLevel);
        if (nextLevel >= breadcrumbs.getItems().size()) {
            // Nothing was dropped, so the crumb is redrawn here to show its new selection.
            breadcrumbs.adapter.notifyItemChanged(changedPosition * 2);
        }

        // After selectItem, the entry at the playlist's index is the one navigated to.
        NamedItem selectedItem = (NamedItem) playlist.items.get(playlist.index);
        fragment.navigateToFolder(selectedItem, false);
    }
}
