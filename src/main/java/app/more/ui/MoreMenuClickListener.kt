/*
 * Routes taps on rows of the More tab list by the tapped item's title string resource. Each row
 * then opens a store page, an email, a URL, a sheet or an overlay on the fragment, or starts a
 * purchase restore. Toolbar menu clicks are passed straight to the fragment. Every row branch
 * reads fragment.activity when it runs, so a detached fragment makes taps do nothing.
 */
package app.more.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import app.adapter.ItemClickListener
import app.adapter.LoadMoreAdapter

import billing.PurchaseRepository

import com.code.app.view.more.MoreTabFragment

import intents.IntentUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.ErrorReporter

import dr.NetworkUtils

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

import app.media.util.AppDirectories
import util.StoreLauncher

class MoreMenuClickListener(private val fragment: MoreTabFragment) : Toolbar.OnMenuItemClickListener, ItemClickListener {
	override fun onItemClick(adapter: LoadMoreAdapter, position: Int) {
		val activity = fragment.activity ?: return
		// The adapter's items must be ListItemData; any other type makes this cast throw.
		val titleId = (adapter.getItem(position) as ListItemData).textRes
		if (titleId == R.string.row_rate) {
			val activity = fragment.activity ?: return
			// With no update URL configured, the rate row opens the store listing; otherwise it
			// shows the fragment's update sheet.
			if (TextUtils.isEmpty(AppDirectories.loadAppConfig(null).updateUrl)) {
				StoreLauncher.openStore(activity, "tageditor.automatictageditor.audiotagging.audioedit.mp3edit")
			} else { fragment.showUpdateSheet() } }
		else if (titleId == R.string.row_feedback) {
			IntentUtils.launchEmail(activity) }
		else if (titleId == R.string.row_email) {
			IntentUtils.launchEmail(activity) }
		else if (titleId == R.string.title_privacy) { fragment.refreshWithDelay(true)
			// Type 0 shows PrivacyFragment as an overlay, and only while the activity is alive.
			MoreTabLambda(fragment, 0).invoke() }
		else if (titleId == R.string.row_site) {
			IntentUtils.openUrl(activity, AppDirectories.loadAppConfig(null).site!!) }
		else if (titleId == R.string.row_remove_ads) {
			fragment.showSubscriptionSheet() }
		else if (titleId == R.string.row_restore_purchase) {
			val iabManager = fragment.iabManager
			val callback = RestoreResultHandler(fragment)
			// Billing not usable right now: report failure straight away
			if (!NetworkUtils.isNetworkAvailable(iabManager.context) || iabManager.billingProvider == null || !iabManager.isReady) {
				callback.showRestoreResult(-1) }
			else {
				// The callback is registered before the restore starts so that
				// RestoreResultHandler receives the outcome.
				iabManager.restoreCallback = callback
				// Read again into a local because the property can change; the null check also
				// lets it be used without !!.
				val billingProvider = iabManager.billingProvider
				if (billingProvider != null) {
					val repository = billingProvider.get() as PurchaseRepository
					// The restore runs on the IO dispatcher in a new scope that is not tied to the
					// fragment's lifecycle.
					CoroutineScope(Dispatchers.IO).launch { repository.restorePurchases() } } } }
		else if (titleId == R.string.row_upgrade_pro) {
			fragment.showSubscriptionSheet() }
		else if (titleId == R.string.row_version) { fragment.showUpdateSheet() }
		else if (titleId == R.string.row_facebook_page) {
			val activity = fragment.activity ?: return
			// A null or empty Facebook URL makes the row do nothing.
			val facebookUrl = AppDirectories.loadAppConfig(null).facebookUrl ?: return
			if (TextUtils.isEmpty(facebookUrl)) { return }
			try {
				val packageManager = activity.packageManager
				val intent = Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))
				// Checking resolveActivity first avoids starting an intent that no installed app
				// can handle.
				if (intent.resolveActivity(packageManager) != null) { activity.startActivity(intent) }
				else {
					// No app handles the link; open the page in the browser instead
					ErrorReporter.logger.debug()
					if (facebookUrl.startsWith("fb://page/")) {
						IntentUtils.openUrl(activity, "https://www.facebook.com/pg/" + facebookUrl.replace("fb://page/", "")) } } }
			catch (e: ActivityNotFoundException) { Toast.makeText(activity, activity.getString(R.string.error_no_activity_handler), Toast.LENGTH_SHORT).show()
				ErrorReporter.logger.error() }
			catch (e: Exception) {
				Toast.makeText(activity, activity.getString(R.string.error_general), Toast.LENGTH_SHORT).show()
				ErrorReporter.logger.error() } }
		else if (titleId == R.string.row_twitter_address) {
			val activity = fragment.activity ?: return
			// The !! throws if no Twitter URL is configured.
			val twitterUrl = AppDirectories.loadAppConfig(null).twitterUrl!!
			IntentUtils.openUrl(activity, twitterUrl) } }
	override fun onMenuItemClick(item: MenuItem): Boolean { return fragment.onMenuItemClick(item) } }
