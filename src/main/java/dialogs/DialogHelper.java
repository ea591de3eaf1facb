package dialogs;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import errors.ErrorReporter;

import kotlin.jvm.functions.Function1;

/**
 * Factory of the error reporter binding (AppComponent.notificationProvider): a new ErrorReporter on
 * each get(); the graph keeps the first.
 * Dialog helpers. showInputDialog asks for one line of text: the title, the message, an input
 * field with its hint, input type and optional starting text, and OK and Cancel; OK hands the
 * entered text to the callback.
 * <p>
 * INSTANCE is also the factory of the error reporter binding (AppComponent.notificationProvider):
 * a new ErrorReporter on each get(); the graph keeps the first.
 */
public enum DialogHelper implements wm.b_2 {
    INSTANCE;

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
}
