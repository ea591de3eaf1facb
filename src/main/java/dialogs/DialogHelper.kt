package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * The app's shared dialogs: the progress dialog of long tasks, the text input dialog, and the
 * image dialog of the update and maintenance notices.
 * Also the factory of the error reporter binding (AppComponent.notificationProvider): a new
 * ErrorReporter on each get(); the graph keeps the first.
 */
object DialogHelper : wm.b_2 {

    /**
     * Not cached: every call builds a new ErrorReporter.
     */
    override fun get(): Any = errors.ErrorReporter()

    /**
     * The progress dialog on screen, if any. The step that ends a task cancels it and clears this
     * field; a task that reports progress writes its text into the dialog's tvMessage.
     */
    @JvmField
    var activeDialog: Dialog? = null

    /**
     * Shows a progress dialog with message. When cancelable, its Cancel button runs onCancel;
     * back and outside touches do not close it, so only the task or the button end it.
     */
    @JvmStatic
    fun showProgressDialog(context: Context, message: String, cancelable: Boolean, onCancel: () -> Any?): Dialog {
        val builder = progressBuilder(context, message)
        if (cancelable) {
            // Without cancelable there is no button at all, and the builder is not cancelable, so
            // only the task can close the dialog.
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
        }
        return showProgress(builder)
    }

    /**
     * Shows a progress dialog with message and a button labelled buttonText, such as "Stop",
     * that runs onButton.
     */
    @JvmStatic
    fun showProgressDialog(context: Context, message: String, buttonText: String, onButton: () -> Any?): Dialog {
        val builder = progressBuilder(context, message)
        builder.setNegativeButton(buttonText) { _, _ -> onButton() }
        return showProgress(builder)
    }

    private fun progressBuilder(context: Context, message: String): AlertDialog.Builder {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false)
        (view.findViewById<View>(R.id.tvMessage) as TextView).text = message
        return AlertDialog.Builder(context).setView(view).setCancelable(false)
    }

    /**
     * A progress dialog still open from an earlier task is closed first, so no dialog is left
     * without a reference to close it.
     */
    private fun showProgress(builder: AlertDialog.Builder): Dialog {
        activeDialog?.let { previous ->
            try {
                // A dismiss that throws is caught, so the new dialog is still shown.
                previous.dismiss()
            } catch (e: Throwable) {
                androidx.recyclerview.widget.n0_2.r()
            }
        }
        val dialog = builder.create()
        // The field is cleared only while it still points at this dialog. A late dismiss of an
        // older dialog then cannot drop the reference to a newer one.
        dialog.setOnDismissListener { if (activeDialog === dialog) activeDialog = null }
        // Set before show, so the field already holds this dialog when show runs.
        activeDialog = dialog
        dialog.show()
        return dialog
    }

    /**
     * Asks for a line of text: the title, message and hint resources, the EditText input type,
     * and the text to start with. OK hands the text to onInput; Cancel closes the dialog.
     */
    @JvmStatic
    fun showInputDialog(
        context: Context,
        titleRes: Int,
        messageRes: Int,
        hintRes: Int,
        inputType: Int,
        text: String?,
        onInput: (String?) -> Any?
    ): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null, false)
        val input = view.findViewById<View>(R.id.etInput) as EditText
        input.setHint(hintRes)
        input.inputType = inputType
        if (text != null) {
            input.setText(text)
            // Puts the cursor after the given text.
            input.setSelection(text.length)
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ -> onInput(input.text?.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.show()
        return dialog
    }

    /**
     * Shows an image (a drawable or raw image resource, GIFs animated) above message, with a
     * button labelled buttonText when showButton is set. The button runs onButton and closes the
     * dialog only when it is cancelable, so a notice that must stay (a forced update) stays.
     */
    @JvmStatic
    fun showImageDialog(
        activity: Activity,
        imageRes: Int,
        scaleType: ImageView.ScaleType,
        message: String,
        showButton: Boolean,
        buttonText: String,
        cancelable: Boolean,
        onButton: () -> Any?
    ): Dialog? {
        // Returns null, showing nothing, for a finishing activity; callers must handle null.
        if (activity.isFinishing) return null
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_image, null, false)
        val image = view.findViewById<View>(R.id.ivImage) as ImageView
        image.scaleType = scaleType
        // Glide's request is tied to the activity's lifecycle, so the load stops with the
        // activity.
        Glide.with(activity).load(imageRes).into(image)
        (view.findViewById<View>(R.id.tvMessage) as TextView).text = message
        val builder = AlertDialog.Builder(activity).setView(view).setCancelable(cancelable)
        if (showButton) {
            // The listener stays null here and is set after show. AlertDialog buttons exist only
            // once shown, and a builder listener would always close the dialog, even a
            // non-cancelable one.
            builder.setPositiveButton(buttonText, null)
        }
        val dialog = builder.create()
        dialog.show()
        // getButton returns null when showButton is false, so no listener is set.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            onButton()
            // A non-cancelable dialog stays open, and onButton runs again on each press.
            if (cancelable) dialog.dismiss()
        }
        return dialog
    }
}
