/*
 * Pairs a decoded bitmap with its sample size; the constructor's third argument is dropped.
 */
package app.crop;

import android.graphics.Bitmap;

public final class CropBitmapResult {
    public final Bitmap bitmap;
    public final int sampleSize;

    public CropBitmapResult(Bitmap bitmap, int sampleSize, int ignored) {
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
    }
}
