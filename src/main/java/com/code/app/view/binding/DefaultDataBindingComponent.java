package com.code.app.view.binding;

import adapter.DataBindingUtils;

/**
 * The component set as the default at start: it gives the bindings the app's adapters.
 */
public class DefaultDataBindingComponent implements x0.DataBindingComponent {

    /**
     * One instance per component, returned on every call.
     */
    private final DataBindingUtils dataBindingUtils = new DataBindingUtils();

    @Override
    public DataBindingUtils getDataBindingUtils() {
        return dataBindingUtils;
    }
}
