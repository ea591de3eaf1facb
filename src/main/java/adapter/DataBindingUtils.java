package adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.InverseBindingListener;

import callback.PickerRangeListener;
import callback.PickerStepListener;
import callback.PickerValueListener;

import image.ImageSource;

import it.sephiroth.android.library.numberpicker.NumberPicker;
import promotion.ImageBinder;

/**
 * The app's binding adapters that the generated bindings reach through their
 * DataBindingComponent; the same adapters as app.ui.binding.ViewBindings.
 */
public class DataBindingUtils {

    /**
     * Loads data into the view, cropped; crossFade fades it in, cornerRadius rounds the corners,
     * signature tells versions of one model apart; placeholder while loading, error on failure
     * or no data.
     */
    public void bindImage(ImageView view, Object data, Boolean crossFade, Float cornerRadius,
            ImageSource signature, Drawable placeholder, Drawable error) {
        // The true argument is the crop named above.
        ImageBinder.load(view, data, true, crossFade, cornerRadius, null, signature, null,
                placeholder, error);
    }

    /**
     * VISIBLE when visible, else GONE.
     */
    public void setVisible(View view, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The number picker's binding adapter: one change listener on the picker hands a progress
     * change to the inverse listener progressAttrChanged (two-way progress, so the model holds the
     * new value) and then to onProgressChanged, and a touch on the picker to onStartTrackingTouch
     * and onStopTrackingTouch. Any of them may be null.
     */
    public static void bindPickerListeners(NumberPicker picker, PickerValueListener onProgressChanged,
            PickerStepListener onStartTrackingTouch, PickerRangeListener onStopTrackingTouch,
            InverseBindingListener progressAttrChanged) {
        // Every call installs a new listener built from the current arguments. All four callbacks
        // travel on this one listener.
        picker.setNumberPickerChangeListener(new NumberPicker.OnNumberPickerChangeListener() {
            @Override
            public void onProgressChanged(NumberPicker numberPicker, int progress, boolean fromUser) {
                // The inverse listener fires for user and programmatic changes alike. fromUser
                // reaches only onProgressChanged.
                if (progressAttrChanged != null) {
                    progressAttrChanged.onChange();
                }
                if (onProgressChanged != null) {
                    // This runs after the inverse listener, so the model already holds the new
                    // progress here.
                    onProgressChanged.onProgressChanged(numberPicker, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(NumberPicker numberPicker) {
                // A null touch listener is skipped, and so is the null stop listener below.
                if (onStartTrackingTouch != null) {
                    onStartTrackingTouch.onStartTrackingTouch(numberPicker);
                }
            }

            @Override
            public void onStopTrackingTouch(NumberPicker numberPicker) {
                if (onStopTrackingTouch != null) {
                    onStopTrackingTouch.onStopTrackingTouch(numberPicker);
                }
            }
        });
    }
}
