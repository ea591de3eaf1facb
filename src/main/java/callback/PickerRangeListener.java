package callback;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * A number picker's touch-end listener of a binding: hands it to the binding with its sourceId.
 */
public final class PickerRangeListener {
    public final PickerRangeCallback callback;
    public final int sourceId;

    public PickerRangeListener(PickerRangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    /**
     * One binding method serves all its pickers; sourceId tells them apart.
     */
    public void onStopTrackingTouch(NumberPicker picker) {
        this.callback.onPickerTrackingStopped(this.sourceId, picker);
    }
}
