// Stand-in for the CountryPicker library's dialog host (com.ehsanmashhadi:CountryPicker, not
// served by any registry), under the name the settings code calls it.
package search;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class SearchToolbarController implements PickerController {
    public final Activity activity;
    public AlertDialog dialog;

    public SearchToolbarController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void attach(View view) {
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
