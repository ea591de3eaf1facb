/*
 * Callback receiving the list of paths from a multiple selection in the chooser.
 */
package app.bridge2;

import java.util.ArrayList;

public interface OnMultipleSelectListener {
    public void onMultipleSelect(ArrayList paths);
}
