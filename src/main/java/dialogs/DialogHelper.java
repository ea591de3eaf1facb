package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import errors.ErrorReporter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Dialog helpers. showInputDialog asks for one line of text: the title, the message, an input
 * field with its hint, input type and optional starting text, and OK and Cancel; OK hands the
 * entered text to the callback. showProgressDialog shows the progress dialog of a long task,
 * kept in activeDialog; showImageDialog shows the image notices of updates and maintenance.
 * <p>
 * INSTANCE is also the factory of the error reporter binding (AppComponent.notificationProvider):
 * a new ErrorReporter on each get(); the graph keeps the first.
 */
public enum DialogHelper implements wm.b_2 {
    INSTANCE;

    /**
     * The progress dialog on screen, if any. The step that ends a task cancels it and clears this
     * field; a task that reports progress writes its text into the dialog's tvMessage.
     */
    public static Dialog activeDialog;

    @Override
    public Object get() {
        return new ErrorReporter();
    }

    public static AlertDialog showInputDialog(Context context, int titleRes, int messageRes, int hintRes, int inputType,
            String text, Function1 callback) {
        EditText input = new EditText(context);
        input.setHint(hintRes);
        input.setInputType(inputType);
        input.setSingleLine(true);
        if (text != null) {
            input.setText(text);
            input.setSelection(text.length());
        }
        FrameLayout container = new FrameLayout(context);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        container.setPadding(padding, 0, padding, 0);
        container.addView(input);
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setView(container)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Shows a progress dialog with message. When cancelable, its Cancel button runs onCancel;
     * back and outside touches do not close it, so only the task or the button end it.
     */
    public static Dialog showProgressDialog(Context context, String message, boolean cancelable, Function0 onCancel) {
        AlertDialog.Builder builder = progressBuilder(context, message);
        if (cancelable) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.invoke());
        }
        return showProgress(builder);
    }

    /**
     * Shows a progress dialog with message and a button labelled buttonText, such as "Stop",
     * that runs onButton.
     */
    public static Dialog showProgressDialog(Context context, String message, String buttonText, Function0 onButton) {
        AlertDialog.Builder builder = progressBuilder(context, message);
        builder.setNegativeButton(buttonText, (dialog, which) -> onButton.invoke());
        return showProgress(builder);
    }

    private static AlertDialog.Builder progressBuilder(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(message);
        return new AlertDialog.Builder(context).setView(view).setCancelable(false);
    }

    /**
     * A progress dialog still open from an earlier task is closed first, so no dialog is left
     * without a reference to close it.
     */
    private static Dialog showProgress(AlertDialog.Builder builder) {
        Dialog previous = activeDialog;
        if (previous != null) {
            try {
                previous.dismiss();
            } catch (Throwable e) {
                androidx.recyclerview.widget.n0_2.r();
            }
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(d -> {
            if (activeDialog == dialog) {
                activeDialog = null;
            }
        });
        activeDialog = dialog;
        dialog.show();
        return dialog;
    }

    /**
     * Shows an image (a drawable or raw image resource, GIFs animated) above message, with a
     * button labelled buttonText when showButton is set. The button runs onButton and closes the
     * dialog only when it is cancelable, so a notice that must stay (a forced update) stays.
     */
    public static Dialog showImageDialog(Activity activity, int imageRes, ImageView.ScaleType scaleType, String message,
            boolean showButton, String buttonText, boolean cancelable, Function0 onButton) {
        if (activity.isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_image, null, false);
        ImageView image = view.findViewById(R.id.ivImage);
        image.setScaleType(scaleType);
        Glide.with(activity).load(imageRes).into(image);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(view).setCancelable(cancelable);
        if (showButton) {
            builder.setPositiveButton(buttonText, null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            button.setOnClickListener(v -> {
                onButton.invoke();
                if (cancelable) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }
}
