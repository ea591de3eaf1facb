package callback;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * A number picker's touch-start listener of a binding: hands it to the binding with its
 * sourceId.
 */
public final class PickerStepListener {
    public final PickerStepCallback callback;
    public final int sourceId;

    public PickerStepListener(PickerStepCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    /**
     * One binding method serves all its pickers; sourceId tells them apart.
     */
    public void onStartTrackingTouch(NumberPicker picker) {
        this.callback.onPickerTrackingStarted(this.sourceId, picker);
    }
}
