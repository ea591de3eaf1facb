package callback;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * A binding that handles the progress changes of its number pickers; sourceId tells the pickers
 * apart.
 */
public interface PickerValueCallback {
    /**
     * fromUser is false when the value was set from code, as with SeekBar.
     */
    void onPickerValueChanged(int sourceId, NumberPicker picker, int progress, boolean fromUser);
}
