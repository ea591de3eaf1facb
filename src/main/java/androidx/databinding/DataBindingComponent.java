package androidx.databinding;

import adapter.DataBindingUtils;

/**
 * Hands generated bindings the objects whose binding adapters are instance methods; the app's
 * adapters are in DataBindingUtils.
 */
public interface DataBindingComponent {

    /**
     * This is the one object whose instance methods the generated bindings call for the app's
     * adapters.
     */
    DataBindingUtils getDataBindingUtils();
}
