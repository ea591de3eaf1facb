/*
 * Builds and shows a MaterialDialog from a filled Checks. The styled layout is inflated and filled
 * with the header, icon, title, message and optional custom view, then set as the dialog's
 * content, and a button is added for each button text that is set. show reads the settings only
 * when it is called, so changes made to Checks after the constructor still count.
 */
package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * A material dialog with a header: builds a MaterialDialog from the settings in Checks, with the
 * header, title, message and custom view as its content and the settings' buttons.
 */
public final class StyledDialog {
    public final Checks builder;

    public StyledDialog(Checks builder) {
        this.builder = builder;
    }

    public final void show() {
        Checks settings = this.builder;
        MaterialDialog materialDialog = new MaterialDialog(settings.context, ModalDialog.INSTANCE);
        View content = LayoutInflater.from(settings.context).inflate(R.layout.dialog_styled, null, false);

        ImageView header = content.findViewById(R.id.styledHeader);
        if (settings.headerDrawable != null) {
            header.setImageDrawable(settings.headerDrawable);
        } else {
            header.setBackgroundColor(settings.headerColor);
        }
        // When mode is 1 but iconDrawable is null, the icon is hidden too, so the header never
        // shows an empty icon slot.
        ImageView icon = content.findViewById(R.id.styledIcon);
        // Mode 1 puts the icon over the header; any other mode leaves the header plain.
        if (settings.iconMode == 1 && settings.iconDrawable != null) {
            icon.setImageDrawable(settings.iconDrawable);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        setText((TextView) content.findViewById(R.id.styledTitle), settings.title);
        setText((TextView) content.findViewById(R.id.styledMessage), settings.message);

        FrameLayout customHolder = content.findViewById(R.id.styledCustomView);
        if (settings.customView != null) {
            // A View can have only one parent, and addView throws if it already has one, so a
            // custom view reused from an earlier dialog is detached first.
            ViewGroup parent = (ViewGroup) settings.customView.getParent();
            if (parent != null) {
                parent.removeView(settings.customView);
            }
            customHolder.addView(settings.customView);
            customHolder.setPadding(settings.contentPaddingLeft, settings.contentPaddingTop,
                    settings.contentPaddingRight, settings.contentPaddingBottom);
            customHolder.setVisibility(View.VISIBLE);
        } else {
            customHolder.setVisibility(View.GONE);
        }

        // The whole inflated layout becomes the dialog's custom view; settings.customView sits
        // inside it, in styledCustomView.
        DialogCustomViewExtKt.customView(materialDialog, null, content, true, true, false, false);
        // A null text leaves that button out entirely. The listener may be null, giving a button
        // that only dismisses.
        if (settings.positiveText != null) {
            materialDialog.positiveButton(null, settings.positiveText, settings.positiveListener);
        }
        if (settings.neutralText != null) {
            materialDialog.neutralButton(null, settings.neutralText, settings.neutralListener);
        }
        if (settings.negativeText != null) {
            materialDialog.negativeButton(null, settings.negativeText, settings.negativeListener);
        }
        // With autoDismiss off, button clicks leave the dialog open, so the listeners must dismiss
        // it themselves.
        if (!settings.autoDismiss) {
            materialDialog.noAutoDismiss();
        }
        materialDialog.cancelable(settings.cancelable);
        materialDialog.cancelOnTouchOutside(settings.cancelOnTouchOutside);
        materialDialog.show();
    }

    /**
     * Null or empty text hides the view, so no blank gap is left; for example, a message of ""
     * hides styledMessage.
     */
    private static void setText(TextView view, String text) {
        if (text == null || text.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
