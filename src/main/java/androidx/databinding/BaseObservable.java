package androidx.databinding;

import java.util.ArrayList;

/**
 * Keeps the property callbacks of an Observable and tells them about changes.
 */
public class BaseObservable implements Observable {

    /**
     * The list is created on the first add. It is transient, so a serialized observable carries no
     * callbacks.
     */
    private transient ArrayList<OnPropertyChangedCallback> mCallbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new ArrayList<>();
            }
            // A callback added twice is kept once and told once.
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks != null) {
                mCallbacks.remove(callback);
            }
        }
    }

    /**
     * Tells every callback that all properties may have changed.
     */
    public void notifyChange() {
        // Id 0 is BR._all, which tells callbacks that every property may have changed.
        notifyCallbacks(0);
    }

    /**
     * Tells every callback that the property with the given BR id changed.
     */
    public void notifyPropertyChanged(int fieldId) {
        notifyCallbacks(fieldId);
    }

    private void notifyCallbacks(int fieldId) {
        ArrayList<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            // With no callbacks nothing is copied and no one is told.
            if (mCallbacks == null || mCallbacks.isEmpty()) {
                return;
            }
            // A copy, so a callback may add or remove callbacks while it is told.
            callbacks = new ArrayList<>(mCallbacks);
        }
        // Callbacks run outside the lock. One removed during this loop is still told this time.
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
