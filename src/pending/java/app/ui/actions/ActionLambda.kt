// Not-built remainder of the merged class app.ui.actions.ActionLambda: the ids on classes of other
// areas not yet in the build (id 1, the banner shown once the ad manager is ready, and ids 6 and 7, renaming the file list's
// selection by tags, are in src/main/java).
package app.ui.actions

import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import app.datastore.DataStoreFiles
import app.dialogs.showConfirmDialog
import app.dialogs.showStopDialog
import billing.IabManager
import app.fastscroll.FastScrollIcon
import app.library.actions.StopBatchLambda
import app.library.details.ActionLambdaText
import listener.BatchStopAction
import app.mediaplayer.IndexedAction
import app.dalvilor.batch.MediaDataCallback
import app.dalvilor.batch.MediaFile2
import app.tasks.Cancellable
import app.viewcallbacks.DrawableLoader
import app.viewcallbacks.LayoutDefaults
import app.viewcallbacks.OkioFiles
import ep.FragmentViewModels
import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.app.view.main.library.medialist.MediaListFragment
import com.code.app.view.main.dalvilor.FileListFragment
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import kotlin.jvm.internal.Lambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * Same dispatch-by-classId shape with a wider id range. invoke returns values for ids 0 and 2 and
 * sends ids 1 and 3 to 11 to invokeAction. Every id not listed, such as 12, 13 or a negative one,
 * goes to createIndicatorView.
 */
class ActionLambda(
    val target: Any?,
    val argument: Any?,
    val classId: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                target as Context
                argument as TopicsRequest
                // The file name is argument.name plus the preferences_pb suffix, so a name of
                // settings gives settings.preferences_pb; it is passed with the context to
                // DataStoreFiles.dataStoreFile.
                return DataStoreFiles.dataStoreFile(
                    target,
                    "${argument.name}.preferences_pb",
                )
            }
            1, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> {
                invokeAction()
                return Unit
            }
            2 -> {
                // target is an optional supplier of CreationExtras. The activity's default extras
                // are the fallback both when no supplier is given and when the supplier returns
                // null.
                target as (() -> CreationExtras?)?
                argument as ComponentActivity
                return if (target != null) {
                    target.invoke() ?: argument.defaultViewModelCreationExtras
                } else {
                    argument.defaultViewModelCreationExtras
                }
            }
            else -> return createIndicatorView()
        }
    }

    fun invokeAction() {
        when (classId) {
            // The stop dialog is shown with progress 0/n before the batch rename of the checked
            // items starts; with four checked items the message gets 0/4. A detached fragment has
            // a null activity, so neither the dialog nor the rename happens.
            3 -> {
                target as MediaListDetailsFragment
                val checkedList = argument as List<*>
                val defaultPosition = MediaListDetailsFragment.DEFAULT_POSITION
                val activity: FragmentActivity? = target.activity
                if (activity != null) {
                    val msg = activity.getString(R.string.message_batch_renaming, "0/" + checkedList.size)
                    val stopText = activity.getString(R.string.btn_stop_batch_renaming)
                    activity.showStopDialog(
                        msg,
                        stopText,
                        BatchStopAction(target, 1),
                    )
                    target.viewModel.batchRenaming(checkedList)
                }
                return
            }
            // This branch uses requireActivity, unlike ids 3 and 5, so a detached fragment throws
            // IllegalStateException instead of being skipped. The dialog is shown first, then the
            // view model deletes the URIs; argument must be an ArrayList<Uri>.
            4 -> {
                target as MediaListFragment
                val activity3 = target.requireActivity()
                val msg3 = target.requireActivity().getString(R.string.message_delete_files)
                // The user confirmed before this runs; the dialog shows "Deleting files…" while the
                // deletion runs and cannot be cancelled.
                activity3.showConfirmDialog(
                    msg3,
                    false,
                    IndexedAction.DELETE_DIALOG_CALLBACK,
                )
                val defaultPosition3 = MediaListFragment.DEFAULT_POSITION
                target.viewModel.deleteMedia(argument as ArrayList<Uri>)
                return
            }
            // Same sequence as id 3 but for MediaListFragment, with StopBatchLambda(target, 1) as
            // the stop action.
            5 -> {
                target as MediaListFragment
                val checkedList4 = argument as List<*>
                val defaultPosition4 = MediaListFragment.DEFAULT_POSITION
                val activity4: FragmentActivity? = target.activity
                if (activity4 != null) {
                    val msg4 = activity4.getString(R.string.message_batch_renaming, "0/" + checkedList4.size)
                    val stopText4 = activity4.getString(R.string.btn_stop_batch_renaming)
                    activity4.showStopDialog(
                        msg4,
                        stopText4,
                        StopBatchLambda(target, 1),
                    )
                    target.viewModel.batchRenaming(checkedList4)
                }
                return
            }
            // Runs the optional argument first, then drains pendingActions by polling until the
            // queue is empty. An action queued during the drain also runs in this loop, and a null
            // poll result is skipped.
            8 -> {
                target as IabManager
                argument as (() -> Any?)?
                argument?.invoke()
                while (target.pendingActions.isNotEmpty()) {
                    target.pendingActions.poll()?.invoke()
                }
                return
            }
            // Sorts a permission result map into the request state pb, and returns at once when no
            // request is pending. Granted entries go to granted and leave rationale and denied.
            // Refused entries go to rationale when the fragment says a rationale should be shown;
            // otherwise they go to denied and leave rationale. granted is cleared first, so it
            // holds only this result plus the recheck below.
            9 -> {
                target as LayoutDefaults
                argument as Map<String, Boolean>
                if (!target.hasPendingRequest()) {
                    return
                }
                target.pb.granted.clear()
                val rationale = ArrayList<String>()
                val denied = ArrayList<String>()
                for (entry in argument.entries) {
                    val permission = entry.key
                    val granted = entry.value
                    if (granted) {
                        target.pb.granted.add(permission)
                        target.pb.rationale.remove(permission)
                        target.pb.denied.remove(permission)
                    } else {
                        if (target.shouldShowRequestPermissionRationale(permission)) {
                            rationale.add(permission)
                            target.pb.rationale.add(permission)
                        } else {
                            val deniedItems = denied
                            deniedItems.add(permission)
                            target.pb.denied.add(permission)
                            target.pb.rationale.remove(permission)
                        }
                    }
                }
                // Permissions that were granted in the meantime count as granted.
                for (permission in ArrayList<String>().apply {
                    addAll(target.pb.rationale)
                    addAll(target.pb.denied)
                }) {
                    if (OkioFiles.hasPermission(target.requireContext(), permission)) {
                        target.pb.rationale.remove(permission)
                        target.pb.granted.add(permission)
                    }
                }
                // The counts are compared, so three granted out of three takes the first branch;
                // both branches finish the task.
                val granted = target.pb.granted.size
                val total = target.pb.all.size
                if (granted == total) {
                    target.task.finish()
                } else {
                    val rationale = target.pb.rationale
                    val denied = target.pb.denied
                    target.task.finish()
                }
                return
            }
            10 -> {
                // Copies styled attributes onto the thumb view: index 3 as a color state list for
                // thumbColor, index 2 for iconColor, index 0 for textAppearanceRes and index 1 for
                // textColor. getColor and getResourceId return 0 when an index is unset.
                target as FastScrollerThumbView
                argument as TypedArray
                target.thumbColor = DrawableLoader.resolveColorStateList(argument, 3)
                DrawableLoader.resolveAttribute(argument, 2)
                target.iconColor = argument.getColor(2, 0)
                DrawableLoader.resolveAttribute(argument, 0)
                target.textAppearanceRes = argument.getResourceId(0, 0)
                DrawableLoader.resolveAttribute(argument, 1)
                target.textColor = argument.getColor(1, 0)
                return
            }
            else -> {
                // Id 11 lands here. The same pattern is applied to the scroller view itself, with
                // textPadding read as a dimension that defaults to 0f.
                target as FastScrollerView
                argument as TypedArray
                target.iconColor = DrawableLoader.resolveColorStateList(argument, 2)
                DrawableLoader.resolveAttribute(argument, 0)
                target.textAppearanceRes = argument.getResourceId(0, 0)
                target.textColor = DrawableLoader.resolveColorStateList(argument, 1)
                DrawableLoader.resolveAttribute(argument, 3)
                target.textPadding = argument.getDimension(3, 0.0f)
                return
            }
        }
    }

    /**
     * Builds the view for one fast-scroll indicator. Id 12 makes a text indicator, and any other
     * id that reaches this method takes the icon branch.
     */
    fun createIndicatorView(): TextView {
        when (classId) {
            12 -> {
                target as FastScrollerView
                val textLines = argument as List<String>
                // With attachToRoot set to false, the view is not added to target here, but target
                // still supplies the layout params for the inflated XML.
                val textView = LayoutInflater.from(target.getContext())
                    .inflate(
                        R.layout.fast_scroller_indicator_text,
                        target,
                        false,
                    ) as TextView
                FragmentViewModels.setTextAppearance(textView, target.textAppearanceRes)
                target.textColor?.let {
                    textView.setTextColor(it)
                }
                // textPadding sets both the top and bottom padding, truncated to Int, so 6.8f
                // becomes 6. It is also used as extra line spacing while the current multiplier is
                // kept.
                textView.setPadding(
                    textView.getPaddingLeft(),
                    target.textPadding.toInt(),
                    textView.getPaddingRight(),
                    target.textPadding.toInt(),
                )
                textView.setLineSpacing(target.textPadding, textView.getLineSpacingMultiplier())
                // Several lines become one newline-separated string, each line mapped through
                // ActionLambdaText.INDICATOR_TEXT.
                textView.setText(
                    textLines.joinToString(
                        separator = "\n",
                        transform = ActionLambdaText.INDICATOR_TEXT,
                    ),
                )
                // The tag keeps the source list of lines on the view.
                textView.setTag(textLines)
                return textView
            }
            else -> {
                target as FastScrollerView
                android.support.v4.media.d_2.u(argument as FastScrollIcon)
                val imageView = LayoutInflater.from(target.getContext())
                    .inflate(
                        R.layout.fast_scroller_indicator_icon,
                        target,
                        false,
                    ) as ImageView
                // The tint is applied only when iconColor is set.
                target.iconColor?.let {
                    imageView.setImageTintList(it)
                }
                // No icon view is produced for this indicator.
                throw NullPointerException()
            }
        }
    }

}
