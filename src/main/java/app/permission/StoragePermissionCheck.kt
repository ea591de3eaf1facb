/*
 * Loads storage on the IO dispatcher, then tells StorageAccess callbacks whether storage can be
 * used, or asks the user for access. A true load result depends on the presenter's storage being
 * available; a false one falls back to the runtime WRITE_EXTERNAL_STORAGE check. allowFallback
 * decides between reporting false and prompting.
 */
package app.permission

import android.Manifest

import android.content.pm.PackageManager

import android.os.Build

import androidx.fragment.app.FragmentActivity

import androidx.core.app.ActivityCompat

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext

suspend fun storagePermissionCheck(presenter: StorageAccess, allowFallback: Boolean, activity: FragmentActivity) {
    // The cast lets withContext run LoadStorageCoroutine as its block, so the Boolean it yields
    // becomes the load result.
    @Suppress("UNCHECKED_CAST")
    val boolean = withContext(Dispatchers.IO, LoadStorageCoroutine(presenter, activity, null) as suspend CoroutineScope.() -> Boolean)

    if(boolean) {
        val storage = presenter.storage

        if(storage != null && storage.isAvailable()) {
            StorageAccess.notifyCallbacks(presenter, true)
        } else if(allowFallback) {
            // Let fallback happen
            StorageAccess.notifyCallbacks(presenter, false)
        } else {
            // Loading succeeded but storage is absent or unavailable, so the presenter requests
            // access for its requestPath.
            presenter.requestStoragePermission(activity, presenter.requestPath)
        }

    } else {
        // if no permission, request it if allowFallback is false
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Below API 23 this check is skipped and access counts as granted; the answer to a
            // request reaches the activity's onRequestPermissionsResult under code 3930.
            if(allowFallback) {
                // Let fallback happen
                StorageAccess.notifyCallbacks(presenter,  false)
            } else {
                // request permission if it doesn't exist
                ActivityCompat.requestPermissions(activity, Array(1) { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 3930)
            }
        } else {
            // everything's fine
            StorageAccess.notifyCallbacks(presenter, true)
        }
    }
}
