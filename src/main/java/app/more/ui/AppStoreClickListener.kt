/*
 * Click handler that passes the config's app store URL to MoreTabFragment.launchEditor;
 * appStoreUrl must be non-null, or the !! throws.
 */
package app.more.ui

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.code.app.view.more.MoreTabFragment
import com.code.domain.app.model.AppConfig

class AppStoreClickListener(private val fragment: MoreTabFragment, private val activity: FragmentActivity?, private val config: AppConfig, private val type: Int) : (View) -> Unit {
	fun handleClick(view: View) { MoreTabFragment.launchEditor(fragment, activity, config.appStoreUrl!!) }
	override fun invoke(view: View) { handleClick(view) } }
