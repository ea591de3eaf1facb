/*
 * A RequestOptions subclass whose methods return GlideOptions, so chained calls keep the subtype.
 * Static factories start from a fresh instance and apply one setting. Six of them (fit center,
 * center inside, center crop, circle crop, no transformation, no animation) build one auto-cloned
 * instance on first use and cache it in a static field. Instance overrides call the superclass and
 * cast the result, and the Typed methods set Glide Option keys directly, with short-named variants
 * forwarding to them.
 */
package com.code.app.view.main.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.Priority;

import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class GlideOptions extends RequestOptions {
    /**
     * Cached shared options, null until their factory is first called; autoClone makes any later
     * change on them act on a copy, so the cached value stays as built.
     */
    private static GlideOptions centerCropTransform2;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions noAnimation5;
    private static GlideOptions noTransformation4;

    public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
        // Each call builds new options, so callers may change the result freely.
        return new GlideOptions().transform(transformation);
    }

    public static GlideOptions centerCropTransform() {
        // Built once, then the same locked instance is returned on every later call.
        if (centerCropTransform2 == null) {
            centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropTransform2;
    }

    public static GlideOptions centerInsideTransform() {
        // centerInside scales the image down to fit the target but never scales it up; cached like
        // centerCropTransform.
        if (centerInsideTransform1 == null) {
            centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideTransform1;
    }

    public static GlideOptions circleCropTransform() {
        // Circle crop center-crops and then masks to a circle; cached the same way.
        if (circleCropTransform3 == null) {
            circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropTransform3;
    }

    public static GlideOptions decodeTypeOf(Class<?> cls) {
        return new GlideOptions().decode(cls);
    }

    public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy diskCacheStrategy) {
        return new GlideOptions().diskCacheStrategy(diskCacheStrategy);
    }

    public static GlideOptions downsampleOf(DownsampleStrategy downsampleStrategy) {
        return new GlideOptions().downsample(downsampleStrategy);
    }

    public static GlideOptions encodeFormatOf(Bitmap.CompressFormat compressFormat) {
        // Sets the compression format BitmapEncoder uses when Glide writes bitmaps to its disk
        // cache.
        return new GlideOptions().encodeFormatTyped(compressFormat);
    }

    public static GlideOptions encodeQualityOf(int quality) {
        // Quality is the 0 to 100 value passed to Bitmap.compress, which lossless formats such as
        // PNG ignore.
        return new GlideOptions().encodeQualityTyped(quality);
    }

    public static GlideOptions errorOf(Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    public static GlideOptions fitCenterTransform() {
        // fitCenter scales to fit within the target while keeping the aspect ratio; cached like
        // the others.
        if (fitCenterTransform0 == null) {
            fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterTransform0;
    }

    public static GlideOptions formatOf(DecodeFormat decodeFormat) {
        return new GlideOptions().formatTyped(decodeFormat);
    }

    public static GlideOptions frameOf(long frameTimeMicros) {
        // Time, in microseconds, of the frame VideoDecoder extracts from a video.
        return new GlideOptions().frameTyped(frameTimeMicros);
    }

    public static GlideOptions noAnimation() {
        if (noAnimation5 == null) {
            noAnimation5 = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimation5;
    }

    public static GlideOptions noTransformation() {
        // dontTransform clears every transformation set so far.
        if (noTransformation4 == null) {
            noTransformation4 = new GlideOptions().dontTransform().autoClone();
        }
        return noTransformation4;
    }

    public static <T> GlideOptions option(Option<T> option, T value) {
        // The value's type must match the Option's type parameter T.
        return new GlideOptions().set(option, value);
    }

    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    public static GlideOptions placeholderOf(Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    public static GlideOptions priorityOf(Priority priority) {
        return new GlideOptions().priority(priority);
    }

    public static GlideOptions signatureOf(Key key) {
        return new GlideOptions().signature(key);
    }

    public static GlideOptions sizeMultiplierOf(float sizeMultiplier) {
        // The multiplier must lie between 0 and 1 and scales the target size; for example, 0.5 on
        // a 200x100 target decodes at 100x50.
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    public static GlideOptions skipMemoryCacheOf(boolean skip) {
        // true skips only the memory cache; the disk cache still follows the disk cache strategy.
        return new GlideOptions().skipMemoryCache(skip);
    }

    public static GlideOptions timeoutOf(int timeoutMs) {
        // Only loads that go through HttpGlideUrlLoader use this millisecond timeout.
        return new GlideOptions().timeoutTyped(timeoutMs);
    }

    public static GlideOptions errorOf(int resourceId) {
        return new GlideOptions().error(resourceId);
    }

    /**
     * One value sets both sides: overrideOf(100) becomes override(100, 100).
     */
    public static GlideOptions overrideOf(int size) {
        return new GlideOptions().overrideTyped(size);
    }

    public static GlideOptions placeholderOf(int resourceId) {
        return new GlideOptions().placeholder(resourceId);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions baseRequestOptions) {
        // The overrides below cast the superclass result; the cast holds because RequestOptions
        // returns either this object or a clone, and both are GlideOptions.
        return (GlideOptions) super.apply(baseRequestOptions);
    }

    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    public GlideOptions decode(Class<?> cls) {
        return (GlideOptions) super.decode(cls);
    }

    public GlideOptions disallowHardwareConfigTyped() {
        // Stops Downsampler from choosing a hardware bitmap config for this request.
        return (GlideOptions) set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    public GlideOptions encodeFormatTyped(Bitmap.CompressFormat compressFormat) {
        // A null format fails here at once instead of later during encoding.
        Preconditions.checkNotNull(compressFormat);
        return (GlideOptions) set(BitmapEncoder.COMPRESSION_FORMAT, compressFormat);
    }

    public GlideOptions encodeQualityTyped(int quality) {
        return (GlideOptions) set(BitmapEncoder.COMPRESSION_QUALITY, quality);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    public GlideOptions formatTyped(DecodeFormat decodeFormat) {
        Preconditions.checkNotNull(decodeFormat);
        // Sets both the bitmap and the GIF decode format, so one call covers both decoders.
        return (GlideOptions) set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat);
    }

    public GlideOptions frameTyped(long frameTimeMicros) {
        return (GlideOptions) set(VideoDecoder.TARGET_FRAME, frameTimeMicros);
    }

    @Override
    public GlideOptions lock() {
        // lock returns this same object, so the method returns this without a cast.
        super.lock();
        return this;
    }

    @Override
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        // When true, the request fails if no cached copy exists instead of loading from the
        // source.
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    public GlideOptions optionalCircleCropTyped() {
        // CENTER_OUTSIDE downsampling pairs with CircleCrop; being optional, the crop is skipped
        // for resource types it cannot apply to instead of failing the load.
        return (GlideOptions) optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CircleCrop());
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    public GlideOptions timeoutTyped(int timeoutMs) {
        return (GlideOptions) set(HttpGlideUrlLoader.TIMEOUT, timeoutMs);
    }

    @Deprecated
    @SafeVarargs
    public final GlideOptions transformsTyped(Transformation<Bitmap>... transformations) {
        // Combines the transformations into one MultiTransformation applied in the given order and
        // marked required; an empty list makes MultiTransformation throw IllegalArgumentException.
        return (GlideOptions) transform((Transformation<Bitmap>) new com.bumptech.glide.load.MultiTransformation<Bitmap>(transformations), true);
    }

    @Override
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    public GlideOptions disallowHardwareConfig() {
        // The short-named methods from here through transforms forward to their Typed
        // counterparts, so each setting is defined once.
        return disallowHardwareConfigTyped();
    }

    public GlideOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return encodeFormatTyped(compressFormat);
    }

    public GlideOptions encodeQuality(int quality) {
        return encodeQualityTyped(quality);
    }

    public GlideOptions optionalCircleCrop() {
        return optionalCircleCropTyped();
    }

    public GlideOptions format(DecodeFormat decodeFormat) {
        return formatTyped(decodeFormat);
    }

    public GlideOptions frame(long frameTimeMicros) {
        return frameTyped(frameTimeMicros);
    }

    public GlideOptions override(int size) {
        return overrideTyped(size);
    }

    public GlideOptions timeout(int timeoutMs) {
        return timeoutTyped(timeoutMs);
    }

    @Deprecated
    public GlideOptions transforms(Transformation[] transformations) {
        return transformsTyped(transformations);
    }

    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions error(Drawable drawable) {
        // The error drawable is shown when the load fails.
        return (GlideOptions) super.error(drawable);
    }

    @Override
    public GlideOptions fallback(Drawable drawable) {
        // The fallback is shown when the model is null; without one, Glide uses the error drawable
        // instead.
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    public GlideOptions fallback(int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    public GlideOptions overrideTyped(int size) {
        return (GlideOptions) override(size, size);
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @SafeVarargs
    public final GlideOptions transform(Transformation<Bitmap>... transformations) {
        // Several bitmap transformations in one call, which the superclass combines when more than
        // one is given.
        return (GlideOptions) super.transform(transformations);
    }

    public <Y> GlideOptions transformTyped(Class<Y> cls, Transformation<Y> transformation) {
        // Registers a required transformation for resources of class cls; a load whose resource it
        // cannot apply to fails.
        return (GlideOptions) transform((Class) cls, transformation, true);
    }

    public <Y> GlideOptions optionalTransformTyped(Class<Y> cls, Transformation<Y> transformation) {
        // Passing false makes it optional, so resource types without a matching transformation
        // load untransformed.
        return (GlideOptions) transform((Class) cls, transformation, false);
    }

    public GlideOptions optionalTransformTyped(Transformation<Bitmap> transformation) {
        // Optional bitmap transformation: loads whose resource cannot be transformed still succeed
        // without it.
        return (GlideOptions) transform(transformation, false);
    }

    public GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
        return optionalTransformTyped(transformation);
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        // Required: a resource type this transformation cannot apply to makes the load fail.
        return (GlideOptions) transform(transformation, true);
    }

    public GlideOptions transform(Class cls, Transformation transformation) {
        // Raw-typed bridge so callers without generic types can reach transformTyped.
        return transformTyped(cls, transformation);
    }

    public GlideOptions optionalTransform(Class cls, Transformation transformation) {
        return optionalTransformTyped(cls, transformation);
    }
}
