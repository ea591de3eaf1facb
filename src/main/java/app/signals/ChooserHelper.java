package app.signals;

import androidx.fragment.app.FragmentActivity;

import app.media.util.AppDirectories;

import com.code.app.sheetview.SheetView;

import kotlin.jvm.functions.Function1;

/**
 * The app part of a merged helper class (its parcel-writing and tracing members belong to
 * libraries and are not written here): shows a bottom sheet that the given builder fills.
 */
public final class ChooserHelper {

    private ChooserHelper() {
    }

    /**
     * Inflates an empty sheet on the activity, hands it to the builder to add its message, rows
     * and buttons, then shows it.
     */
    public static void show(FragmentActivity activity, Function1 builder) {
        SheetView sheet = AppDirectories.inflateSheetView(activity);
        // The builder runs before showSheet, so everything it adds is in place when the sheet
        // appears.
        builder.invoke(sheet);
        sheet.showSheet(null);
    }
}
