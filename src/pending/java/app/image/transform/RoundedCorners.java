/*
 * Redraws a bitmap with all four corners rounded to a fixed pixel radius, drawing into a bitmap
 * taken from the recycler pool. transform gets an alpha-capable copy of the input, paints it
 * through a clamped shader as a rounded rectangle under a shared canvas lock, and returns any
 * intermediate copy to the pool. The disk cache key is the identifier bytes followed by the
 * radius, and equality and hashing depend only on the radius.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import geometry.RadiusHolder;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

import pool.BitmapRecycler;

import utils.Chars;

import v4.CacheKey;

public final class RoundedCorners extends AndroidComponent {
    /**
     * Identifier bytes, encoded with CacheKey.CHARSET, that start every disk cache key written by
     * this transformation.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(CacheKey.CHARSET);
    public final int radius;

    public RoundedCorners(int roundingRadius) {
        // The condition roundingRadius > 0 and its message are checked here and again at the start
        // of transform.
        com.bumptech.glide.c_2.h("roundingRadius must be greater than 0.", roundingRadius > 0);
        this.radius = roundingRadius;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes, e.g. 16 becomes 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }

    @Override
    public final Bitmap transform(BitmapRecycler bitmapRecycler, Bitmap bitmap, int width, int height) {
        Paint defaultPaint = TransformUtils.PAINT;
        int roundingRadius = this.radius;
        com.bumptech.glide.c_2.h("roundingRadius must be greater than 0.", roundingRadius > 0);
        RadiusHolder radiusHolder = new RadiusHolder(roundingRadius, 1);
        Bitmap.Config config = TransformUtils.configOf(bitmap);
        Bitmap source = TransformUtils.alphaSafeBitmap(bitmap, bitmapRecycler);
        // The output takes the source's size and the input's config.
        Bitmap result = bitmapRecycler.obtain(source.getWidth(), source.getHeight(), config);
        // Alpha is forced on so the cut-away corners stay transparent.
        result.setHasAlpha(true);
        Shader.TileMode mode;
        BitmapShader shader = new BitmapShader(source, mode = Shader.TileMode.CLAMP, mode);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        Lock lock = TransformUtils.CANVAS_LOCK;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // A pooled bitmap can hold old pixels, so it is cleared to transparent before drawing.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = radiusHolder.radius;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // The canvas lets go of the result bitmap before the lock is released.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // hand an intermediate copy back to the pool
        if (!source.equals(bitmap)) {
            bitmapRecycler.recycle(source);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof RoundedCorners) && this.radius == ((RoundedCorners) obj).radius;
    }

    @Override
    public final int hashCode() {
        char[] chars = Chars.TABLE;
        // Equal radii always give equal hashes, matching equals; e.g. radius 16 gives 543 * 31 -
        // 569625254 = -569608421.
        int i3 = this.radius + 527;
        return (i3 * 31) - 569625254;
    }
}
