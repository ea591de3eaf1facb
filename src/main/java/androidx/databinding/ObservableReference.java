package androidx.databinding;

/**
 * Links a WeakListener to the kind of object it watches: the WeakListener calls these to start and
 * stop listening on its target.
 */
public interface ObservableReference<T> {

    /**
     * The WeakListener whose target the add and remove calls below act on.
     */
    WeakListener<T> getListener();

    void addListener(T target);

    void removeListener(T target);
}
