/*
 * Click handler for app updates, with the mode set by type. Type 0 opens the update URL. Type 1
 * shows a sheet whose download button carries a new type 0 listener. Any other type copies the
 * update URL to the clipboard and shows a toast.
 */
package app.more.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.code.app.sheetview.SheetView
import com.code.domain.app.model.AppConfig

import intents.IntentUtils

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

import toast.Toaster

import app.media.util.AppDirectories

class UpdateClickListener(private val activity: FragmentActivity?, private val config: AppConfig, private val type: Int) : (View) -> Unit {
	fun handleClick(view: View) {
		if (type == 0) {
			val updateUrl = config.updateUrl ?: ""
			// A missing activity or a null or empty update URL makes the tap do nothing.
			if (activity == null || TextUtils.isEmpty(updateUrl)) { return }
			IntentUtils.openUrl(activity, updateUrl) }
		else if (type == 1) {
			val sheetView = AppDirectories.inflateSheetView(activity)
			SheetView.setMessageRes(sheetView, R.string.message_download_app_apk, false)
			// The download button reuses this class with type 0, so tapping it opens the update
			// URL.
			SheetView.addButtonRes(sheetView, R.string.btn_download, R.drawable.ic_download_black_20dp, false, null, UpdateClickListener(activity, config, 0))
			// The later button has no listener of its own.
			SheetView.addButtonRes(sheetView, R.string.btn_later, R.drawable.ic_close_black_24dp, false, null, null)
			sheetView.showSheet(null) }
		else {
			// Unlike type 0, this branch requires a non-null activity; the !! throws otherwise.
			val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
			clipboard.setPrimaryClip(ClipData.newPlainText("", config.updateUrl))
			Toaster.makeText(activity, R.string.message_download_url_copied, Toast.LENGTH_SHORT).show() } }
	override fun invoke(view: View) { handleClick(view) } }
