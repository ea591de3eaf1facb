package app.loader;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Creates the LoaderManager for a lifecycle owner.
 */
public abstract class LoaderManagerProvider {

    /**
     * Creates a LoaderManager associated with the given lifecycle owner, backed by the owner's
     * view model store.
     *
     * @param owner the LifecycleOwner for this {@link AndroidComponent}; it must also own a
     *              view model store
     */
    public static AndroidComponent forOwner(@NonNull LifecycleOwner owner) {
        // The owner is cast to ViewModelStoreOwner, so an owner that does not also implement ViewModelStoreOwner fails with a
        // ClassCastException here.
        return new AndroidComponent(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

}
