/*
 * Click handler with two modes, chosen by which public constructor is used. Mode 0 passes a fixed
 * store-listing URL to MoreTabFragment.launchEditor. Mode 1 copies the given text to the clipboard
 * and shows a toast.
 */
package app.more.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.code.app.view.more.MoreTabFragment

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class CopyLinkClickListener private constructor(private val type: Int,private val fragment: MoreTabFragment, private val activity: FragmentActivity, private val text: String) : (View) -> Unit {
	/**
	 * Used for copy-to-clipboard: sets type 1, so handleClick takes the clipboard branch with the
	 * caller's text.
	 */
	constructor(activity: FragmentActivity, text: String, fragment: MoreTabFragment) : this(1, fragment, activity, text)
	/**
	 * Used for opening the store page: sets type 0 with a fixed listing URL.
	 */
	constructor(fragment: MoreTabFragment, activity: FragmentActivity) : this(0, fragment, activity, "https://play.google.com/store/apps/details?id=tageditor.automatictageditor.audiotagging.audioedit.mp3edit")
	
	fun handleClick(view: View) {
		if (type == 0) { MoreTabFragment.launchEditor(fragment, activity, text) }
		else {
			val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
			// The clip label is empty; only the text matters to paste targets.
			clipboard.setPrimaryClip(ClipData.newPlainText("", text))
			Toast.makeText(activity, fragment.getString(R.string.message_download_url_copied), Toast.LENGTH_SHORT).show() } }
	override fun invoke(view: View) { handleClick(view) } }
