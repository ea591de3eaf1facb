package app.dalvilor.batch;

import com.code.app.view.main.dalvilor.StorageFragment;

import flow.Collector;

/**
 * Holds the fragment that this collector reports to.
 */
public final class DalviLorCallback implements Collector {

    public final StorageFragment fragment;

    public DalviLorCallback(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }
}
