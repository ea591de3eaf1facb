/*
 * Handles a settings click according to actionId. Action 0 opens a searchable country picker with
 * flags, reports picks to a CountryPreferenceListener, and attaches the picker through a toolbar
 * controller for mode ordinal 0 or an activity-bound view controller for ordinal 1. Any other
 * actionId opens FileRenamingPatternsActivity. Every click is reported as handled.
 */
package app.settings

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference

import com.code.app.view.main.tageditor.renamingpatterns.FileRenamingPatternsActivity
import com.code.app.view.more.settings.SettingsActivity

import app.ui.list.FragmentNavigator

import modes.RequestMode

import search.SearchBuilder
import search.SearchToolbarController
import search.SearchViewController
import search.SearchViewHolder

class SettingsPreferenceClickListener(val settingsFragment: SettingsActivity.SettingsFragment, val actionId: Int) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (actionId) {
            0 -> {
                val context = preference.context!!
                val builder = SearchBuilder(context)
                builder.listener = CountryPreferenceListener(preference, settingsFragment)
                builder.showFlags = true
                builder.enableSearch = true
                val countryBox = SearchViewHolder(builder)
                val activity = settingsFragment.getActivity() as AppCompatActivity
                val controllerType = RequestMode.ordinalOf(countryBox.mode)
                val newController = when (controllerType) {
                    0 -> SearchToolbarController(activity)
                    1 -> {
                        val ctrl = SearchViewController()
                        ctrl.activity = activity
                        ctrl
                    }
                    else -> null
                }
                countryBox.controller = newController
                // The controller is null when the mode ordinal is neither 0 nor 1, so this
                // assertion then throws NullPointerException.
                newController!!.attach(countryBox.view)
            }
            else -> {
                val activity = settingsFragment.getActivity()
                // Nothing starts if the fragment has no activity.
                activity?.getApplication()?.let { FragmentNavigator(it) }?.let { helper ->
                    val intent = Intent(helper.context, FileRenamingPatternsActivity::class.java)
                    // REORDER_TO_FRONT brings an existing instance of the activity forward;
                    // NEW_TASK lets the start succeed from a non-activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK)
                    helper.context.startActivity(intent)
                }
            }
        }
        return true
    }
}
