/*
 * A no-argument callable for MoreTabFragment with two modes, chosen by type. Type 0 shows
 * PrivacyFragment as an overlay and returns Unit. Any other type returns the fragment's
 * MoreMenuViewModel, built with its factory, and the same store gives the same instance on every
 * call.
 */
package app.more.ui

import androidx.lifecycle.ViewModelProvider

import com.code.app.view.more.MoreMenuViewModel
import com.code.app.view.more.MoreTabFragment
import com.code.app.view.more.PrivacyFragment

import app.ui.list.FragmentNavigator

class MoreTabLambda(private val fragment: MoreTabFragment, private val type: Int) : () -> Any {
	override fun invoke(): Any {
		when (type) {
			0 -> {
				val activity = fragment.activity
				// Skipping a finishing or destroyed activity avoids a fragment transaction on a
				// dying FragmentManager.
				if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
					FragmentNavigator.showOverlayFragment(activity.supportFragmentManager, PrivacyFragment(), null) }
				return Unit }
			else -> {
				val factory = fragment.viewModelFactory()
				val viewModelStore = fragment.viewModelStore
				val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
				return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[MoreMenuViewModel::class.java] } } } }
