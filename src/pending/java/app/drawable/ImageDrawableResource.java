/*
 * Resource wrapper whose kind selects between a plain drawable (kind 0) and a GifDrawable for size
 * accounting and recycling. getByteSize counts four bytes per pixel for a plain drawable; for a
 * GIF it adds up the decoder's header, pixel, colour-table and extra buffers. recycle does nothing
 * for a plain drawable. For a GIF it stops playback, clears pending frame requests and targets,
 * and hands frames and buffers back to the bitmap and array pools. initialize calls prepareToDraw
 * on the bitmap or on the first GIF frame so drawing caches are built before the first draw.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

import g5.FrameTarget;
import g5.GifDrawable;
import g5.GifFrameLoader;

import tq.BufferPools;

import u4.StandardGifDecoder;

import y4.ArrayPool;
import y4.BitmapPool;

public final class ImageDrawableResource extends DrawableResource {

    public final int kind;

    public ImageDrawableResource(Drawable drawable, int i) {
        super(drawable);
        this.kind = i;
    }

    @Override
    public final int getByteSize() {
        int i = this.kind;
        Drawable drawable = this.drawable;
        switch (i) {
            case 0:
                // Max with 1 keeps the count at least 1 when the product is zero or negative, as
                // when one side reports -1; a 100 x 50 drawable counts 100 * 50 * 4 = 20000 bytes.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default: {
                GifFrameLoader gifFrameLoader = ((GifDrawable) drawable).state.frameLoader;
                StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifFrameLoader.decoder;
                // mainPixels adds one byte per entry and activeColors four bytes per int entry. A
                // header limit of 1000, 10000 pixels, 256 colours and 0 extra bytes give 1000 +
                // 10000 + 1024 = 12024.
                return standardGifDecoder.header.limit() + standardGifDecoder.mainPixels.length + (standardGifDecoder.activeColors.length * 4) + gifFrameLoader.extraBytes;
            }
        }
    }

    @Override
    public final Class getResourceClass() {
        int i = this.kind;
        Drawable drawable = this.drawable;
        switch (i) {
            case 0:
                // The plain kind reports the drawable's runtime class, so a subclass reports
                // itself rather than Drawable.
                return drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                return;
            default: {
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                // Playback stops and the drawable is flagged before any frame or buffer below is
                // released.
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifFrameLoader gifFrameLoader = gifDrawable.state.frameLoader;
                gifFrameLoader.pendingRequests.clear();
                Bitmap bitmap = gifFrameLoader.firstFrame;
                if (bitmap != null) {
                    // The first frame goes back to the bitmap pool and the field is nulled, so a
                    // later recycle does not release it twice.
                    gifFrameLoader.bitmapPool.release(bitmap);
                    gifFrameLoader.firstFrame = null;
                }
                gifFrameLoader.running = false;
                FrameTarget delayTarget = gifFrameLoader.currentTarget;
                RequestManager requestManager = gifFrameLoader.requestManager;
                // Each of the three frame targets is cleared through the request manager and then
                // nulled, so a repeated recycle skips it.
                if (delayTarget != null) {
                    requestManager.clear(delayTarget);
                    gifFrameLoader.currentTarget = null;
                }
                FrameTarget delayTarget2 = gifFrameLoader.nextTarget;
                if (delayTarget2 != null) {
                    requestManager.clear(delayTarget2);
                    gifFrameLoader.nextTarget = null;
                }
                FrameTarget delayTarget3 = gifFrameLoader.pendingTarget;
                if (delayTarget3 != null) {
                    requestManager.clear(delayTarget3);
                    gifFrameLoader.pendingTarget = null;
                }
                StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifFrameLoader.decoder;
                standardGifDecoder.currentFrame = null;
                byte[] mainPixels = standardGifDecoder.mainPixels;
                BufferPools bufferPools = standardGifDecoder.pools;
                // Decoder arrays go back to the byte-array pool only when both the array and the
                // pool exist; otherwise they are simply left for collection.
                if (mainPixels != null) {
                    ArrayPool arrayPool = (ArrayPool) bufferPools.byteArrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(mainPixels);
                    }
                }
                int[] activeColors = standardGifDecoder.activeColors;
                if (activeColors != null) {
                    ArrayPool arrayPool2 = (ArrayPool) bufferPools.byteArrayPool;
                    if (arrayPool2 != null) {
                        arrayPool2.put(activeColors);
                    }
                }
                Bitmap bitmap2 = standardGifDecoder.nextFrame;
                if (bitmap2 != null) {
                    ((BitmapPool) bufferPools.bitmapPool).release(bitmap2);
                }
                standardGifDecoder.nextFrame = null;
                standardGifDecoder.header = null;
                standardGifDecoder.workBuffer = null;
                byte[] block = standardGifDecoder.block;
                if (block != null) {
                    ArrayPool arrayPool3 = (ArrayPool) bufferPools.byteArrayPool;
                    if (arrayPool3 != null) {
                        arrayPool3.put(block);
                    }
                }
                // The loader is flagged as recycled only after every frame, target and decoder
                // buffer above has been dealt with.
                gifFrameLoader.recycled = true;
                return;
            }
        }
    }

    @Override
    public final void initialize() {
        int i = this.kind;
        Drawable drawable = this.drawable;
        switch (i) {
            // Kind 1 assumes a GifDrawable with a first frame already set; other kinds check the
            // drawable's type and do nothing for types other than bitmap and GIF drawables.
            case 1:
                ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                    return;
                } else {
                    return;
                }
        }
    }
}
