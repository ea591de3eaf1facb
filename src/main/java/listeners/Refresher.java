package listeners;

import androidx.recyclerview.widget.n0_2;

import xe.OnFailureListener;

/**
 * Failure listener of the cast context fetch in CastOptionsProvider (kind 5, the only kind in the
 * tree): the failure is logged as the provider's own catch does, and the options stay in use.
 */
public final class Refresher implements OnFailureListener {
    public final int kind;

    public Refresher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception itself is not passed on, so every failure reaches the same argument-less
        // call.
        n0_2.r();
    }
}
