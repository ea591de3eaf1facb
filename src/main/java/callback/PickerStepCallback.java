package callback;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * A binding that handles the start of a touch on its number pickers; sourceId tells the pickers
 * apart.
 */
public interface PickerStepCallback {
    /**
     * picker is the view touched; sourceId is the id the binding gave its listener.
     */
    void onPickerTrackingStarted(int sourceId, NumberPicker picker);
}
