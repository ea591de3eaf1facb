package callback;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * A binding that handles the end of a touch on its number pickers; sourceId tells the pickers
 * apart.
 */
public interface PickerRangeCallback {
    /**
     * picker is the view touched; sourceId is the id the binding gave its listener.
     */
    void onPickerTrackingStopped(int sourceId, NumberPicker picker);
}
