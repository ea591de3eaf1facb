package androidx.databinding;

/**
 * An object whose properties can be watched: callbacks hear the id of each property that changed,
 * 0 meaning that all of them may have changed.
 */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /**
     * Callbacks get the sender so one callback can serve several observables.
     */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
