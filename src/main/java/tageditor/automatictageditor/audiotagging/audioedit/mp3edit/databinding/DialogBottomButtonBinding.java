/*
 * Binds an inflated dialog_bottom_button view by looking up its icon and title under the given
 * root and keeping them with the root, which must be a LinearLayout. The lookups run in order, and
 * the first view that is not found stops binding with a NullPointerException that names its
 * resource id.
 */
package tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lookup.ViewLookup;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The views of dialog_bottom_button: the icon and the title of a bottom sheet button.
 */
public final class DialogBottomButtonBinding {
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;

    private DialogBottomButtonBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBottomButtonBinding bind(View rootView) {
        // id always holds the id being looked for, so a failed lookup reports that view: ivIcon
        // when the icon is absent, tvTitle when only the title is absent.
        int id = R.id.ivIcon;
        ImageView ivIcon = (ImageView) ViewLookup.findChildViewById(id, rootView);
        if (ivIcon != null) {
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (tvTitle != null) {
                return new DialogBottomButtonBinding((LinearLayout) rootView, ivIcon, tvTitle);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
