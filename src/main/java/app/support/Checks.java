package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Settings of one styled dialog (a header of colour or image with an optional icon, title,
 * message, an optional custom view and up to three buttons), filled in by the caller and shown
 * with StyledDialog. Button listeners get the shown com.afollestad.materialdialogs.MaterialDialog.
 */
public final class Checks {
    public final Context context;

    /**
     * All three default to true: the dialog closes on back, on an outside touch and after any
     * button unless turned off.
     */
    public boolean cancelable = true;
    public boolean autoDismiss = true;
    public boolean cancelOnTouchOutside = true;

    public String title;
    public String message;

    /**
     * A null text leaves that button out, and its listener is then unused.
     */
    public String positiveText;
    public Function1 positiveListener;
    public String neutralText;
    public Function1 neutralListener;
    public String negativeText;
    public Function1 negativeListener;

    /**
     * 1 shows iconDrawable in the middle of the header, 2 shows the header without an icon.
     */
    public int iconMode = 1;
    /**
     * Shown only with iconMode 1; without a drawable the icon is hidden even then.
     */
    public Drawable iconDrawable;

    /**
     * The header shows headerDrawable when set, else headerColor.
     */
    public Drawable headerDrawable;
    /**
     * Ignored whenever headerDrawable is set.
     */
    public int headerColor;

    /**
     * Shown below the message, with these paddings in pixels.
     */
    public View customView;
    /**
     * Applied only when customView is set.
     */
    public int contentPaddingLeft;
    public int contentPaddingTop;
    public int contentPaddingRight;
    public int contentPaddingBottom;

    public Checks(Context context) {
        this.context = context;
    }
}
