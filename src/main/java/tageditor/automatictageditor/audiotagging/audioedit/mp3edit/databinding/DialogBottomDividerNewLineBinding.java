/*
 * Binds dialog_bottom_divider_new_line, the divider variant whose title sits under the line. It
 * has the same ids and fields as the plain divider binding, so code that reads dividerLine and
 * dividerTitle works with either one. bind looks up the line and then the title under the root. It
 * throws a NullPointerException naming the first missing id.
 */
package tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lookup.ViewLookup;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The views of dialog_bottom_divider_new_line: the line across the sheet and the title under it.
 */
public final class DialogBottomDividerNewLineBinding {
    private final LinearLayout rootView;
    public final LinearLayout divider;
    public final View dividerLine;
    public final TextView dividerTitle;

    private DialogBottomDividerNewLineBinding(LinearLayout rootView, LinearLayout divider, View dividerLine, TextView dividerTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerLine = dividerLine;
        this.dividerTitle = dividerTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBottomDividerNewLineBinding bind(View rootView) {
        // Like the plain divider, the root LinearLayout is also the divider field; nothing is
        // looked up for it.
        LinearLayout divider = (LinearLayout) rootView;
        int id = R.id.dividerLine;
        // The line is found first, so when both views are missing, the error names dividerLine.
        View dividerLine = ViewLookup.findChildViewById(id, rootView);
        if (dividerLine != null) {
            id = R.id.dividerTitle;
            TextView dividerTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (dividerTitle != null) {
                return new DialogBottomDividerNewLineBinding((LinearLayout) rootView, divider, dividerLine, dividerTitle);
            }
        }
        // getResourceName gives the full name of the missing id, so the message shows which layout
        // view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
