package app.ads3

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Downloads the settings image on the downloader's dispatcher, shows it if present
 * and makes the view visible either way.
 */
suspend fun loadImage(
    backendAd: SettingsController,
    imageView: ImageView,
) {
    // The download runs on the downloader's own dispatcher, not the caller's.
    val downloader = backendAd.bitmapDownloader
    val bitmap: Bitmap? = withContext(
        downloader.dispatcher as CoroutineDispatcher,
        BitmapDownloadBlock(downloader, backendAd.image.url, null),
    )
    // A null bitmap leaves the view's current image in place.
    if (bitmap != null) {
        imageView.setImageBitmap(bitmap)
    }
    // The view is made visible even when the download produced nothing.
    imageView.visibility = View.VISIBLE
}
