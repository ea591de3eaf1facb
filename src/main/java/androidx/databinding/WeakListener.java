package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Listens on one observed field of a binding while holding the binding weakly, so an observable
 * model that outlives its rows does not keep them alive.
 */
public class WeakListener<T> extends WeakReference<ViewDataBinding> {

    private final ObservableReference<T> mObservable;
    protected final int mLocalFieldId;
    /**
     * Held strongly; only the binding is held weakly.
     */
    private T mTarget;

    public WeakListener(ViewDataBinding binder, int localFieldId, ObservableReference<T> observable,
            ReferenceQueue<? super ViewDataBinding> referenceQueue) {
        super(binder, referenceQueue);
        mLocalFieldId = localFieldId;
        mObservable = observable;
    }

    public void setTarget(T object) {
        // Leaves the old target first, so the listener is on at most one target.
        unregister();
        mTarget = object;
        if (mTarget != null) {
            mObservable.addListener(mTarget);
        }
    }

    public boolean unregister() {
        boolean unregistered = false;
        if (mTarget != null) {
            mObservable.removeListener(mTarget);
            unregistered = true;
        }
        // Cleared even when already null; the result is true only when a target was left.
        mTarget = null;
        return unregistered;
    }

    public T getTarget() {
        return mTarget;
    }

    /**
     * The binding, or null once it has been collected; then the listener also leaves its target.
     */
    protected ViewDataBinding getBinder() {
        ViewDataBinding binder = get();
        if (binder == null) {
            // Leaves the target so the model stops calling into a collected binding.
            unregister();
        }
        return binder;
    }
}
