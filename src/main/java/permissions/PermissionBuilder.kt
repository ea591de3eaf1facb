package permissions

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.listeners.SuccessListener

/**
 * Asks for runtime permissions: permissions() names them, request() asks for those not granted
 * yet and hands the listener true when all of them are granted, false otherwise.
 */
class PermissionBuilder(private val activity: FragmentActivity) {
    private val permissions = ArrayList<String>()

    fun permissions(list: List<String>): PermissionBuilder {
        // Calls add up; a permission named twice is checked and asked for twice.
        permissions.addAll(list)
        return this
    }

    fun request(listener: SuccessListener) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onSuccess(true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered without a lifecycle owner, so it may be used at any time; it is unregistered
        // once the answer is in.
        launcher = activity.activityResultRegistry.register(
            "permissions#" + nextKey++,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result, as when the request is cancelled, counts as refused.
            listener.onSuccess(result.isNotEmpty() && result.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
    }

    private companion object {
        var nextKey = 0
    }
}
