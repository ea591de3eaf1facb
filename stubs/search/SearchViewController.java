// Stand-in for the CountryPicker library's bottom sheet host (com.ehsanmashhadi:CountryPicker, not
// served by any registry), under the name the settings code calls it.
package search;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SearchViewController implements PickerController {
    public Activity activity;
    public BottomSheetDialog dialog;

    @Override
    public void attach(View view) {
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
