package util

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppUtils {

    /**
     * The image an ACTION_GET_CONTENT pick returned; an empty result gives Uri.EMPTY, which the
     * cropper then reports as a failed crop.
     */
    @JvmStatic
    fun getPickImageResultUri(context: Context, intent: Intent?): Uri {
        // A null intent, or one with no data, gives Uri.EMPTY, never null.
        return intent?.data ?: Uri.EMPTY
    }
}
