/*
 * Binds the horizontal variant of the bottom sheet button, whose views use the ivIconHoz and
 * tvTitleHoz ids instead of the vertical button's ids. bind finds the icon first and then the
 * title under the root. The first one that is missing throws a NullPointerException naming its id.
 * The root must be a LinearLayout, or the cast when building the binding fails.
 */
package tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lookup.ViewLookup;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The views of dialog_bottom_button_horizontal: the icon and the title of a button in a
 * side-by-side row of the bottom sheet.
 */
public final class DialogBottomButtonHorizontalBinding {
    private final LinearLayout rootView;
    public final ImageView ivIconHoz;
    public final TextView tvTitleHoz;

    private DialogBottomButtonHorizontalBinding(LinearLayout rootView, ImageView ivIconHoz, TextView tvTitleHoz) {
        this.rootView = rootView;
        this.ivIconHoz = ivIconHoz;
        this.tvTitleHoz = tvTitleHoz;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBottomButtonHorizontalBinding bind(View rootView) {
        // The horizontal layout has its own ids, so this binding can't be used on a
        // dialog_bottom_button view: that view lacks ivIconHoz and binding throws here.
        int id = R.id.ivIconHoz;
        ImageView ivIconHoz = (ImageView) ViewLookup.findChildViewById(id, rootView);
        if (ivIconHoz != null) {
            id = R.id.tvTitleHoz;
            TextView tvTitleHoz = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvTitleHoz != null) {
                return new DialogBottomButtonHorizontalBinding((LinearLayout) rootView, ivIconHoz, tvTitleHoz);
            }
        }
        // id still names the lookup that returned null: ivIconHoz if the icon was absent,
        // otherwise tvTitleHoz.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
