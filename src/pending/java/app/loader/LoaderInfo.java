package app.loader;

import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.l0_2;

import content.ContentLoader;
import content.LoadCompleteListener;
import content.LoaderTask;
import app.signals.ChooserHelper;
import signin.SignInTaskLoader;

/**
 * Maintains information about an application's data loader.
 */
public final class LoaderInfo extends k0_2 implements LoadCompleteListener {
    /**
     * The data loader.
     */
    public final ContentLoader loader;

    /**
     * The {@link LifecycleOwner} associated with this {@link LoaderInfo}; it may be
     * {@code null} if {@link #h(l0_2)} is called.
     */
    public LifecycleOwner owner;
    public ContentLoader pendingLoader;
    public LoaderObserver observer;
    public final int loaderId;
    public final Bundle args;

    /**
     * Constructs an instance of the {@link  LoaderInfo} and registers it as the loader's listener.
     *
     * @param loader The {@link SignInTaskLoader} loader specific for given operation.
     */
    public LoaderInfo(@NonNull SignInTaskLoader loader) {
        // This constructor always uses id 0 and null args, and toString reports that id.
        loaderId = 0;
        args = null;
        this.loader = loader;
        pendingLoader = null;
        // A loader takes a single listener, so registering a second LoaderInfo on the same loader
        // throws.
        if (loader.listener != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        loader.listener = this;
        loader.id = 0;
    }

    /**
     * Starts loading when the data becomes active.
     */
    @Override
    public final void f() {
        ContentLoader loader = this.loader;
        loader.started = true;
        loader.reset = false;
        loader.abandoned = false;
        // This cast cannot fail, because the only constructor accepts a SignInTaskLoader.
        SignInTaskLoader signInLoader = (SignInTaskLoader) loader;
        // Leftover permits are drained and any current load is cancelled before a new LoaderTask
        // replaces the old one, so each activation starts from one fresh task.
        signInLoader.semaphore.drainPermits();
        signInLoader.cancelLoad();
        signInLoader.task = new LoaderTask(signInLoader);
        signInLoader.executePendingTask();
    }

    /**
     * Stops loading when the data becomes inactive.
     */
    @Override
    public final void g() {
        // Only the started flag is cleared; no load is cancelled here.
        loader.started = false;
    }

    /**
     * {@inheritDoc}
     */
    @MainThread
    @Override
    public final void h(@NonNull l0_2 observer) {
        super.h(observer);
        // Both fields are cleared after removal, so reattachObserver has nothing to add back
        // afterwards.
        owner = null;
        this.observer = null;
    }

    /**
     * {@inheritDoc}
     */
    @MainThread
    @Override
    public final void j(Object value) {
        super.j(value);
        ContentLoader pendingLoader = this.pendingLoader;
        // Once a value has been passed to super.j, a waiting loader is put into the reset state
        // and dropped.
        if (pendingLoader != null) {
            pendingLoader.reset = true;
            pendingLoader.started = false;
            pendingLoader.abandoned = false;
            pendingLoader.contentChanged = false;
            this.pendingLoader = null;
        }
    }

    public final void reattachObserver() {
        LifecycleOwner lifecycleOwner = owner;
        LoaderObserver observer = this.observer;
        // This does nothing once h has cleared either field; otherwise the same observer is
        // removed and added again for the same owner.
        if (lifecycleOwner != null && observer != null) {
            super.h(observer);
            e(lifecycleOwner, observer);
        }
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(loaderId);
        sb.append(" : ");
        ChooserHelper.appendClassTag(sb, loader);
        sb.append("}}");
        return sb.toString();
    }
}
