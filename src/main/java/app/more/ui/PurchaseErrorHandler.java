/*
 * Shows a Toaster message on the stored activity that starts with a fixed error sentence. The
 * throwable's message follows it, or nothing follows when the throwable is null.
 */
package app.more.ui;

import androidx.fragment.app.FragmentActivity;

import toast.Toaster;

public final class PurchaseErrorHandler {

    public final FragmentActivity activity;

    public PurchaseErrorHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void showError(Throwable error) {
        FragmentActivity host = activity;
        Toaster.makeText(0, host, "An error has occurred. " + (error != null ? error.getMessage() : "")).show();
    }
}
