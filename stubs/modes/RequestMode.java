// Stand-in for the CountryPicker library's view type (com.ehsanmashhadi:CountryPicker, not served
// by any registry), under the name the settings code calls it: the picker shows in a dialog or in
// a bottom sheet.
package modes;

public enum RequestMode {
    DIALOG,
    BOTTOM_SHEET;

    public static int ordinalOf(RequestMode mode) {
        return mode.ordinal();
    }
}
