/*
 * Only forwards to the library's WeakListener, which ties one local field id of a binding to an
 * observable reference, with the binding tracked through the reference queue.
 */
package x0;

import androidx.databinding.Observable;
import androidx.databinding.ObservableReference;
import androidx.databinding.WeakListener;

import java.lang.ref.ReferenceQueue;

/**
 * WeakListener, for an Observable model, under its shortened name.
 */
public class n_2 extends WeakListener<Observable> {

    public n_2(androidx.databinding.ViewDataBinding binder, int localFieldId,
            ObservableReference<Observable> observable,
            ReferenceQueue<? super androidx.databinding.ViewDataBinding> referenceQueue) {
        super(binder, localFieldId, observable, referenceQueue);
    }
}
