/*
 * Holds the callbacks and state passed in by ViewBindings.bindNumberPicker, and is installed as
 * the picker's change listener. The constructor takes function0 as valueCallback and function1 as
 * valueUpdate, so its argument order differs from the field order.
 */
package app.ui.binding;

import bindings.AttrChangeListener;

import pickerevents.PickerValueListener;

import pickers.NumberPickerState;
import pickers.ValueChangeCallback;
import pickers.ValueUpdateCallback;

public final class NumberPickerListener implements PickerValueListener {

    public final ValueChangeCallback valueCallback;

    public final AttrChangeListener attrChangeBinding;

    public final ValueUpdateCallback valueUpdate;

    public final NumberPickerState numberPickerState;

    public NumberPickerListener(ValueChangeCallback function0, AttrChangeListener attrChangeBinding, NumberPickerState numberPickerState, ValueUpdateCallback function1) {
        this.valueCallback = function0;
        this.attrChangeBinding = attrChangeBinding;
        this.valueUpdate = function1;
        this.numberPickerState = numberPickerState;
    }
}
