/*
 * Handles a click or a permission result, chosen by mode. The constructor taking the activity
 * first builds mode 0, which asks for media read permission again. The other builds mode 1, which
 * runs onGranted on a true result and otherwise shows a sheet offering to request again or open
 * settings.
 */
package app.media2

import androidx.fragment.app.FragmentActivity
import app.media.util.AppDirectories
import app.viewcallbacks.DispatchLambda
import com.code.app.sheetview.SheetView
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

internal class PermissionRequestHandler(
    private val mode: Int,
    private val fragment: FragmentActivity,
    private val onGranted: Function0<*>
) : (Any?) -> Unit {

    // Click handler that asks for the permission again.
    constructor(fragment: FragmentActivity, onGranted: Function0<*>) : this(0, fragment, onGranted)

    // Handles the Boolean result of a permission request.
    constructor(onGranted: Function0<*>, fragment: FragmentActivity) : this(1, fragment, onGranted)

    override fun invoke(result: Any?) {
        if (mode == 0) {
            MediaActions.requestMediaReadPermission(fragment, onGranted)
            // Mode 0 ignores its argument.
            return
        }
        // Mode 1 needs a Boolean result, and the cast throws on null or any other type.
        if ((result as Boolean) == true) {
            onGranted()
        } else {
            val sheet = AppDirectories.inflateSheetView(fragment)
            val message = fragment.getString(R.string.error_permission_denied_do_not_ask_again)
            sheet.setMessage(message, false, null, null, null)
            // The retry button carries a new mode 0 handler with the same activity and onGranted,
            // so tapping it starts the request again.
            SheetView.addButtonRes(sheet, R.string.btn_request_permission, R.drawable.ic_check_black_24dp, false, null, PermissionRequestHandler(fragment, onGranted))
            SheetView.addButtonRes(sheet, R.string.btn_goto_permission_settings, R.drawable.ic_settings_20px, false, null, DispatchLambda(fragment, 13))
            sheet.addSpace(16F)
            sheet.showSheet(null)
        }
    }
}
