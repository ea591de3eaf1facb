package app.loader;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.l0_2;

import app.bridge2.TaggedDelegate;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import content.ContentLoader;

/**
 * An observer for the data of a specific Loader.
 */
public final class LoaderObserver implements l0_2 {

    /**
     * The callback whose target activity receives the result.
     */
    @NonNull
    public final TaggedDelegate hubCallback;

    /**
     * Whether a result has been delivered at least once.
     */
    public boolean resultDelivered = false;

    /**
     * Constructs an instance of the {@link LoaderObserver}.
     *
     * @param loader      The {@link ContentLoader} loader specific for given operation.
     * @param hubCallback The {@link TaggedDelegate} callback for results.
     */
    public LoaderObserver(@NonNull ContentLoader loader, @NonNull TaggedDelegate hubCallback) {
        this.hubCallback = hubCallback;
    }

    /**
     * Finishes the sign-in hub activity with its stored result.
     */
    @MainThread
    @Override
    public final void a(Object data) {
        // The data argument is ignored. The target must be a SignInHubActivity, and its stored X
        // and Y become the result before it finishes.
        SignInHubActivity activity = (SignInHubActivity) hubCallback.target;
        activity.setResult(activity.X, activity.Y);
        ((SignInHubActivity) hubCallback.target).finish();
        // This is set only after finish has been requested, so a throw from the cast or setResult
        // leaves it false.
        resultDelivered = true;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public final String toString() {
        return hubCallback.toString();
    }
}
