/*
 * Static helpers for view binding. bindImage forwards its arguments to ImageBinder.load,
 * bindNumberPicker installs a NumberPickerListener on the picker, and setVisible maps a boolean to
 * a visibility.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import bindings.AttrChangeListener;

import image.ImageSource;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import pickers.NumberPickerState;
import pickers.ValueChangeCallback;
import pickers.ValueUpdateCallback;

import promotion.ImageBinder;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindings {
    public static final ViewBindings INSTANCE = new ViewBindings();

    public static void bindImage(ImageView imageView, Object data, Boolean crossFade, Float cornerRadius, ImageSource fallbackSource, Drawable placeholder, Drawable error) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        int mode = ImageBinder.MODE;
        // The third argument is fixed to true and two slots are passed as null; the remaining
        // arguments are forwarded in order.
        ImageBinder.load(imageView, data, true, crossFade, cornerRadius, null, fallbackSource, null, placeholder, error);
    }

    public static final void bindNumberPicker(NumberPicker numberPicker, NumberPickerState numberPickerState, ValueUpdateCallback value, ValueChangeCallback function0, AttrChangeListener valueAttrChanged) {
        Intrinsics.checkNotNullParameter(numberPicker, "view");
        Intrinsics.checkNotNullParameter(valueAttrChanged, "attrChange");
        // Each call installs a new listener wrapping the state, both callbacks and the
        // attribute-change listener.
        numberPicker.setNumberPickerChangeListener(new NumberPickerListener(function0, valueAttrChanged, numberPickerState, value));
    }

    public static void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 0 is View.VISIBLE and 8 is View.GONE, so false removes the view from layout instead of
        // leaving empty space.
        view.setVisibility(visible ? 0 : 8);
    }
}
