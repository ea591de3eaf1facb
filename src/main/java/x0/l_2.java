/*
 * Listens for property changes of an Observable model held in local field 0 of a binding, with the
 * binding tracked through the reference queue; O gives the listener typed as n_2.
 */
package x0;

import androidx.databinding.Observable;
import androidx.databinding.WeakListener;

import java.lang.ref.ReferenceQueue;

/**
 * ViewDataBinding.WeakPropertyListener under its shortened name, for local field 0; O is its weak
 * listener.
 */
public class l_2 extends androidx.databinding.ViewDataBinding.WeakPropertyListener {

    public final n_2 O;

    public l_2(m_2 binder, ReferenceQueue<? super androidx.databinding.ViewDataBinding> queue) {
        super(binder, 0, queue);
        this.O = (n_2) getListener();
    }

    @Override
    protected WeakListener<Observable> newListener(androidx.databinding.ViewDataBinding binder,
            int localFieldId, ReferenceQueue<? super androidx.databinding.ViewDataBinding> queue) {
        // This listener is passed as the observable reference, so the weak listener it builds
        // works through it.
        return new n_2(binder, localFieldId, this, queue);
    }
}
