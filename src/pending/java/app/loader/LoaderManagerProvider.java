package app.loader;

import androidx.annotation.NonNull;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.o1_2;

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
    public static AndroidComponent forOwner(@NonNull a0_2 owner) {
        // The owner is cast to o1_2, so an owner that does not also implement o1_2 fails with a
        // ClassCastException here.
        return new AndroidComponent(owner, ((o1_2) owner).getViewModelStore());
    }

}
