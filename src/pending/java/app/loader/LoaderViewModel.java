/*
 * Keeps the LoaderInfo entries for an AndroidComponent in a view model, so they last as long as
 * the view model store. FACTORY builds empty instances, and onCleared tears down each entry's
 * loader and then empties the sparse array in place.
 */
package app.loader;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import collection.SparseObjectArray;
import content.ContentLoader;
import content.LoadCompleteListener;

/**
 * A ViewModel helper for {@link AndroidComponent}, which stores a collection of {@link
 * LoaderInfo}, which are the UI controllers for data Loaders.
 */
public final class LoaderViewModel extends ViewModel {
    /**
     * Passed to a ViewModelProvider, which calls create to build a new, empty LoaderViewModel.
     */
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new LoaderViewModel();
        }
    };

    /**
     * The LoaderInfo storage.
     */
    public final SparseObjectArray loaders = new SparseObjectArray();

    public boolean hasStarted = false;

    /**
     * {@inheritDoc}
     *
     * <p>This method completely destroys the {@link #loaders}.</p>
     */
    @MainThread
    @Override
    public final void onCleared() {
        super.onCleared();
        SparseObjectArray loaders = this.loaders;
        int size = loaders.size();
        int i = 0;
        // For each entry, in order: cancel the load, mark it abandoned, detach the observer, then
        // unregister and reset the loader; this throws if the loader's listener is missing or is
        // not this entry.
        while (i < size) {
            LoaderInfo loaderInfo = (LoaderInfo) loaders.valueAt(i);
            ContentLoader loader = loaderInfo.loader;
            loader.cancelLoad();
            loader.abandoned = true;
            LoaderObserver observer = loaderInfo.observer;
            if (observer != null) {
                loaderInfo.h(observer);
            }
            LoadCompleteListener listener = loader.listener;
            if (listener == null) {
                throw new IllegalStateException("No listener register");
            }
            if (listener != loaderInfo) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            loader.listener = null;
            loader.reset = true;
            loader.started = false;
            loader.abandoned = false;
            loader.contentChanged = false;
            i++;
        }
        // Clear the storage.
        int count = loaders.count;
        Object[] values = loaders.values;
        for (int j = 0; j < count; j++) {
            values[j] = null;
        }
        // Resetting the count and the garbage flag makes the array report size zero without
        // reallocating its storage.
        loaders.count = 0;
        loaders.hasGarbage = false;
    }
}
