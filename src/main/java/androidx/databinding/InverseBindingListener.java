package androidx.databinding;

/**
 * Told by a view's binding adapter that a two-way bound attribute changed in the view.
 */
public interface InverseBindingListener {

    /**
     * Called after the view holds the new value; the call itself carries no value.
     */
    void onChange();
}
