package callbacks;

import androidx.databinding.InverseBindingListener;

/**
 * A binding's inverse listener under the name notifyProgress: the bound view's value changed and
 * goes back to the model.
 */
public interface ProgressListener extends InverseBindingListener {
    void notifyProgress();

    /**
     * Implementers supply only notifyProgress; onChange always forwards to it.
     */
    @Override
    default void onChange() {
        notifyProgress();
    }
}
