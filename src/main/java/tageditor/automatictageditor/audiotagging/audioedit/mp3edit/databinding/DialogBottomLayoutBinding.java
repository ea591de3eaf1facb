/*
 * Holds the views of the bottom sheet dialog layout, with a SheetView as the root. Unlike the
 * other bindings here, it has no bind or inflate method. A caller finds the views itself and
 * passes them all to the public constructor.
 */
package tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.code.app.sheetview.SheetView;

/**
 * The views of dialog_bottom_layout: the bottom sheet at the root, its action and content
 * containers, image, scroll view, background and message.
 */
public final class DialogBottomLayoutBinding {
    /**
     * Kept private and returned by getRoot, as the other bindings do with their roots.
     */
    private final SheetView rootView;
    public final LinearLayout actionContainer;
    public final LinearLayout container;
    public final ImageView ivThumb;
    public final NestedScrollView scrollView;
    public final FrameLayout sheetBackground;
    public final TextView tvMessage;

    /**
     * Stores each view as given, without checks, so a null argument stays null in its field.
     */
    public DialogBottomLayoutBinding(SheetView rootView, LinearLayout actionContainer, LinearLayout container, ImageView ivThumb, NestedScrollView scrollView, FrameLayout sheetBackground, TextView tvMessage) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.container = container;
        this.ivThumb = ivThumb;
        this.scrollView = scrollView;
        this.sheetBackground = sheetBackground;
        this.tvMessage = tvMessage;
    }

    public SheetView getRoot() {
        return rootView;
    }
}
