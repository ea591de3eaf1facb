package callback;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * A number picker's progress listener of a binding: hands the change to the binding with its
 * sourceId.
 */
public final class PickerValueListener {
    public final PickerValueCallback callback;
    public final int sourceId;

    public PickerValueListener(PickerValueCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    /**
     * Passes the change through unchanged, adding only sourceId.
     */
    public void onProgressChanged(NumberPicker picker, int progress, boolean fromUser) {
        this.callback.onPickerValueChanged(this.sourceId, picker, progress, fromUser);
    }
}
