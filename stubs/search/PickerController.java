// Stand-in for the CountryPicker library's two hosts (com.ehsanmashhadi:CountryPicker, not served
// by any registry): what the dialog and the bottom sheet host have in common.
package search;

import android.view.View;

public interface PickerController {
    /** Shows the picker view. */
    void attach(View view);

    /** Closes the picker. */
    void dismiss();
}
