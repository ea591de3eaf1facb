package functions;

import app.ui.list.AdViewHolder;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * Told of a progress change of a number picker in a list row, with the row's holder.
 */
public interface NumberPickerListener {
    /**
     * fromUser separates a drag from a value set in code; holder identifies the row.
     */
    void onValueChanged(NumberPicker picker, int value, boolean fromUser, AdViewHolder holder);
}
