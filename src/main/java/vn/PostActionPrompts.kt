package vn

import android.app.Activity
import androidx.preference.PreferenceManager

/**
 * The prompts that may follow a finished action (copy, save, embed). The actions are counted; the
 * prompts themselves are not in the tree, so show never shows one and tells the callback so
 * (false), which lets the caller go on with what it does when no prompt was shown.
 */
object PostActionPrompts {
    private const val KEY_ACTION_COUNT = "post_action_count"

    @JvmStatic
    fun recordAction(activity: Activity?) {
        // A null activity records nothing.
        activity ?: return
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // A missing count reads as 0, so the first action stores 1; apply() writes in the
        // background.
        preferences.edit().putInt(KEY_ACTION_COUNT, preferences.getInt(KEY_ACTION_COUNT, 0) + 1).apply()
    }

    @JvmStatic
    fun show(activity: Activity?, callback: ((Any?) -> Any?)?, kind: Int) {
        callback?.invoke(false)
    }
}
