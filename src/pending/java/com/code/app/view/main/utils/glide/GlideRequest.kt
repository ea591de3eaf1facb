/*
 * Narrows Glide's RequestBuilder so that each chained option call hands back a GlideRequest with
 * the same transcode type, which lets callers keep chaining without casts. Most methods call the
 * superclass version and cast the result. A second group of public overrides near the end forwards
 * to private helpers defined earlier. Those helpers express each option through set, transform,
 * override, error, load or thumbnail on this same class, so the calls pass back through the
 * casting overrides. Lists of thumbnails are folded into one nested chain before being attached,
 * and an error model is turned into a fallback request built from a clone of this builder.
 */
package com.code.app.view.main.utils.glide

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.TransitionOptions
import java.io.File
import java.net.URL
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.gif.GifOptions

/**
 * A [RequestBuilder] for use with Glide's Generated API.
 *
 * @see BaseRequestOptions
 */
open class GlideRequest<TranscodeType> : RequestBuilder<TranscodeType> {
  /**
   * Used by getDownloadOnlyRequest to start a builder for another transcode class from an existing
   * builder. Both arguments go to the superclass unchanged, nulls included.
   */
  constructor(
    transcodeClass: Class<TranscodeType>?,
    other: RequestBuilder<*>?
  ) : super(transcodeClass, other)
  /**
   * Builds a request tied to a Glide instance, a RequestManager and a Context. Each argument is
   * handed straight to the superclass constructor.
   */
  constructor(
    glide: Glide?,
    requestManager: RequestManager?,
    transcodeClass: Class<TranscodeType>?,
    context: Context?
  ) : super(glide, requestManager, transcodeClass, context)
  /**
   * @see RequestBuilder.addListener
   */
  override fun addListener(listener: RequestListener<TranscodeType>?): GlideRequest<TranscodeType> {
    // Casting the superclass result narrows the return type for chaining. The cast succeeds only
    // when the returned object is a GlideRequest; otherwise it throws ClassCastException. The same
    // pattern repeats in each pass-through override below.
    return super.addListener(listener) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.apply
   */
  override fun apply(requestOptions: BaseRequestOptions<*>?): GlideRequest<TranscodeType> {
    return super.apply(requestOptions) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.autoClone
   */
  public override fun autoClone(): GlideRequest<TranscodeType> {
    return super.autoClone() as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.centerCrop
   */
  public override fun centerCrop(): GlideRequest<TranscodeType> {
    return super.centerCrop() as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.centerInside
   */
  public override fun centerInside(): GlideRequest<TranscodeType> {
    return super.centerInside() as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.circleCrop
   */
  public override fun circleCrop(): GlideRequest<TranscodeType> {
    return super.circleCrop() as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.clone
   */
  public override fun clone(): GlideRequest<TranscodeType> {
    // clone also feeds errorRequest, which starts its fallback request from a copy of this
    // builder.
    return super.clone() as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.decode
   */
  override fun decode(resourceClass: Class<*>?): GlideRequest<TranscodeType> {
    return super.decode(resourceClass) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.disallowHardwareConfig
   */
  private fun disallowHardwareConfigRequest(): GlideRequest<TranscodeType> {
    // The false literal is cast to Boolean? so it matches the value type of the Downsampler
    // option. Because set is the override below, its result is already a GlideRequest before the
    // outer cast.
    return set(Downsampler.ALLOW_HARDWARE_CONFIG, false as Boolean?) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.diskCacheStrategy
   */
  override fun diskCacheStrategy(strategy: DiskCacheStrategy): GlideRequest<TranscodeType> {
    return super.diskCacheStrategy(strategy) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.dontAnimate
   */
  override fun dontAnimate(): GlideRequest<TranscodeType> {
    return super.dontAnimate() as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.dontTransform
   */
  override fun dontTransform(): GlideRequest<TranscodeType> {
    return super.dontTransform() as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.downsample
   */
  override fun downsample(strategy: DownsampleStrategy): GlideRequest<TranscodeType> {
    return super.downsample(strategy) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.encodeFormat
   */
  private fun encodeFormatRequest(format: Bitmap.CompressFormat): GlideRequest<TranscodeType> {
    // Stores the compression format under the BitmapEncoder option through the overridden set. The
    // nullable cast only adjusts the static type to fit Option's value parameter.
    return set(
        BitmapEncoder.COMPRESSION_FORMAT, format as Bitmap.CompressFormat?)
        as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.encodeQuality
   */
  private fun encodeQualityRequest(value: Int): GlideRequest<TranscodeType> {
    // The quality value is passed through as given. No range is checked here, so any bounds come
    // from the encoder that reads the option.
    return set(BitmapEncoder.COMPRESSION_QUALITY, value as Int?) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.error
   */
  public override fun error(resourceId: Int): GlideRequest<TranscodeType> {
    return super.error(resourceId) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.error
   */
  private fun errorRequest(model: Any?): GlideRequest<TranscodeType> {
    // A null model clears any error request by passing a null builder. Otherwise the fallback is a
    // clone of this builder with its own error and thumbnail removed, loading the given model. As
    // a result, a failing fallback starts no further error or thumbnail request of its own.
    return (if (model == null) error(null as RequestBuilder<TranscodeType>?) else error(
        clone()
            .error(null as RequestBuilder<TranscodeType>?)
            .thumbnail(null as RequestBuilder<TranscodeType>?)
            .load(model)))
        as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.error
   */
  public override fun error(drawable: Drawable?): GlideRequest<TranscodeType> {
    return super.error(drawable) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.error
   */
  override fun error(
    requestBuilder: RequestBuilder<TranscodeType>?
  ): GlideRequest<TranscodeType> {
    return super.error(requestBuilder) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.fallback
   */
  public override fun fallback(resourceId: Int): GlideRequest<TranscodeType> {
    return super.fallback(resourceId) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.fallback
   */
  public override fun fallback(drawable: Drawable?): GlideRequest<TranscodeType> {
    return super.fallback(drawable) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.fitCenter
   */
  override fun fitCenter(): GlideRequest<TranscodeType> {
    return super.fitCenter() as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.format
   */
  private fun formatRequest(format: DecodeFormat): GlideRequest<TranscodeType> {
    // One DecodeFormat is written to both the Downsampler option and the GIF decode option, so
    // still images and GIF frames decode with the same format. The second set is chained on the
    // GlideRequest returned by the first.
    return set(Downsampler.DECODE_FORMAT, format as DecodeFormat?)
        .set(GifOptions.DECODE_FORMAT, format) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.frame
   */
  private fun frameRequest(value: Long): GlideRequest<TranscodeType> {
    // The frame value is stored as a boxed Long under VideoDecoder.TARGET_FRAME. Its sign and
    // range are not checked here.
    return set(VideoDecoder.TARGET_FRAME, value as Long?) as GlideRequest<TranscodeType>
  }

  /**
   * @see com.bumptech.glide.RequestBuilder.getDownloadOnlyRequest
   */
  public override fun getDownloadOnlyRequest(): GlideRequest<File> {
    // Builds a new GlideRequest of File from this builder through the first constructor, then
    // applies DOWNLOAD_ONLY_OPTIONS via the apply override. The result is typed for File rather
    // than TranscodeType.
    return GlideRequest<File>(File::class.java, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS)
  }

  /**
   * @see RequestBuilder.listener
   */
  override fun listener(requestListener: RequestListener<TranscodeType>?): GlideRequest<TranscodeType> {
    return super.listener(requestListener) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.load
   */
  override fun load(bitmap: Bitmap?): GlideRequest<TranscodeType> {
    return super.load(bitmap) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.load
   */
  override fun load(drawable: Drawable?): GlideRequest<TranscodeType> {
    return super.load(drawable) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.load
   */
  override fun load(uri: Uri?): GlideRequest<TranscodeType> {
    return super.load(uri) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.load
   */
  override fun load(file: File?): GlideRequest<TranscodeType> {
    // The File, String, URL and Any models go through loadGeneric instead of super.load. The
    // Bitmap, Drawable, Uri, Int and ByteArray overloads call the superclass directly.
    return loadGeneric(file) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.load
   */
  public override fun load(resourceId: Int?): GlideRequest<TranscodeType> {
    return super.load(resourceId) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.load
   */
  override fun load(model: Any?): GlideRequest<TranscodeType> {
    return loadGeneric(model) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.load
   */
  override fun load(url: String?): GlideRequest<TranscodeType> {
    return loadGeneric(url) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.load
   */
  @Deprecated("")
  override fun load(url: URL?): GlideRequest<TranscodeType> {
    return loadGeneric(url) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.load
   */
  override fun load(byteArray: ByteArray?): GlideRequest<TranscodeType> {
    return super.load(byteArray) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.lock
   */
  override fun lock(): GlideRequest<TranscodeType> {
    // The superclass result is discarded and this is returned instead, which keeps the
    // GlideRequest type without a cast.
    super.lock()
    return this
  }

  /**
   * @see BaseRequestOptions.onlyRetrieveFromCache
   */
  override fun onlyRetrieveFromCache(flag: Boolean): GlideRequest<TranscodeType> {
    return super.onlyRetrieveFromCache(flag) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.optionalCenterCrop
   */
  public override fun optionalCenterCrop(): GlideRequest<TranscodeType> {
    return super.optionalCenterCrop() as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.optionalCenterInside
   */
  public override fun optionalCenterInside(): GlideRequest<TranscodeType> {
    return super.optionalCenterInside() as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.optionalCircleCrop
   */
  private fun optionalCircleCropRequest(): GlideRequest<TranscodeType> {
    // Builds a CircleCrop and passes it, with DownsampleStrategy.c, to the superclass's
    // optionalTransform overload that takes a downsample strategy. The cast to
    // Transformation<Bitmap> fixes the generic type for that call.
    return optionalTransform(DownsampleStrategy.c, (CircleCrop() as Transformation<Bitmap>))
        as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.optionalFitCenter
   */
  override fun optionalFitCenter(): GlideRequest<TranscodeType> {
    return super.optionalFitCenter() as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.optionalTransform
   */
  private fun <Y> optionalTransformRequest(
    resourceClass: Class<Y>?, transformation: Transformation<Y>?
  ): GlideRequest<TranscodeType> {
    // Passing false marks the transformation as optional. That flag is the only difference from
    // transformRequest, which passes true for the same arguments.
    return transform(resourceClass, transformation, false)
        as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.optionalTransform
   */
  private fun optionalTransformRequest(
    transformation: Transformation<Bitmap>?
  ): GlideRequest<TranscodeType> {
    // Works like the class-typed helper above, but for Bitmap transformations. The false flag
    // again keeps the transformation optional.
    return transform(transformation, false) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.override
   */
  public override fun override(width: Int, height: Int): GlideRequest<TranscodeType> {
    return super.override(width, height) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.override
   */
  private fun overrideRequest(size: Int): GlideRequest<TranscodeType> {
    // A single size becomes a square target. For example, override(200) resolves to override(200,
    // 200) through the public two-argument override.
    return override(size, size) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.placeholder
   */
  override fun placeholder(resourceId: Int): GlideRequest<TranscodeType> {
    return super.placeholder(resourceId) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.placeholder
   */
  override fun placeholder(drawable: Drawable?): GlideRequest<TranscodeType> {
    return super.placeholder(drawable) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.priority
   */
  override fun priority(priority: Priority): GlideRequest<TranscodeType> {
    return super.priority(priority) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.set
   */
  override fun <Y> set(option: Option<Y>, value: Y): GlideRequest<TranscodeType> {
    // The private option helpers above all write through this method. Its cast is what lets them
    // chain a second set or return a GlideRequest directly.
    return super.set(option, value) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.signature
   */
  override fun signature(key: Key): GlideRequest<TranscodeType> {
    return super.signature(key) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.sizeMultiplier
   */
  override fun sizeMultiplier(sizeMultiplier: Float): GlideRequest<TranscodeType> {
    return super.sizeMultiplier(sizeMultiplier) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.skipMemoryCache
   */
  override fun skipMemoryCache(skipMemoryCache: Boolean): GlideRequest<TranscodeType> {
    return super.skipMemoryCache(skipMemoryCache) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.theme
   */
  override fun theme(theme: Resources.Theme?): GlideRequest<TranscodeType> {
    return super.theme(theme) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.thumbnail
   */
  private fun thumbnailRequest(
    thumbnails: List<RequestBuilder<TranscodeType>?>?
  ): GlideRequest<TranscodeType> {
    // previous holds the chain built so far and starts empty. It is still null at the end when the
    // list holds only nulls, and in that case the thumbnail is cleared.
    var previous: RequestBuilder<TranscodeType>? = null
    return (if (thumbnails == null || thumbnails.isEmpty())
      thumbnail(null as RequestBuilder<TranscodeType>?)
    else {
      // Walk from the last entry so each thumbnail wraps the ones after it; null entries are skipped.
      for (i: Int in thumbnails.size - 1 downTo 0) {
        // Example with [a, null, b]: at i = 2 previous becomes b, i = 1 is skipped, and at i = 0
        // previous becomes a.thumbnail(b). The main request therefore gets a as its thumbnail, and
        // a gets b.
        val thumbnail: RequestBuilder<TranscodeType>? =
          thumbnails.get(i)
        if (thumbnail == null) continue
        // The first non-null entry met, which is the last one in the list, stands alone. Each
        // earlier non-null entry then wraps the chain through its own thumbnail call.
        previous =
          if (previous == null) thumbnail
          else thumbnail.thumbnail(previous)
      }
      // The head of the nested chain is attached as this request's single thumbnail. A null head
      // removes any thumbnail set earlier.
      thumbnail(previous)
    }) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.thumbnail
   */
  private fun thumbnailRequest(
    vararg thumbnails: RequestBuilder<TranscodeType>?
  ): GlideRequest<TranscodeType> {
    // An empty vararg array clears the thumbnail with an explicit null builder. Otherwise the
    // entries are copied into a list and handled by the List overload, which reaches the list
    // version of thumbnailRequest above.
    return (if (thumbnails == null || thumbnails.size == 0)
      thumbnail(null as RequestBuilder<TranscodeType>?)
    else thumbnail(listOf(*thumbnails)))
        as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.thumbnail
   */
  @Deprecated("")
  public override fun thumbnail(sizeMultiplier: Float): GlideRequest<TranscodeType> {
    return super.thumbnail(sizeMultiplier) as GlideRequest<TranscodeType>
  }

  /**
   * @see RequestBuilder.thumbnail
   */
  override fun thumbnail(
    thumbnailRequest: RequestBuilder<TranscodeType>?
  ): GlideRequest<TranscodeType> {
    return super.thumbnail(thumbnailRequest) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.timeout
   */
  private fun timeoutRequest(value: Int): GlideRequest<TranscodeType> {
    // The timeout is stored under HttpGlideUrlLoader.TIMEOUT, so it matters only for loads that
    // use that loader. The value is not checked here.
    return set(HttpGlideUrlLoader.TIMEOUT, value as Int?) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.transform
   */
  private fun <Y> transformRequest(
    resourceClass: Class<Y>?, transformation: Transformation<Y>?
  ): GlideRequest<TranscodeType> {
    // Passing true marks the transformation as required, unlike optionalTransformRequest, which
    // passes false.
    return transform(resourceClass, transformation, true)
        as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.transform
   */
  override fun transform(
    transformation: Transformation<Bitmap>?
  ): GlideRequest<TranscodeType> {
    // Calls the superclass's two-argument transform with true. This is the required counterpart of
    // optionalTransform for Bitmap transformations.
    return transform(transformation, true) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.transform
   */
  public override fun transform(
    vararg transformations: Transformation<Bitmap>
  ): GlideRequest<TranscodeType> {
    return super.transform(*transformations) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.transforms
   */
  @Deprecated("")
  private fun transformsRequest(vararg transformations: Transformation<Bitmap>): GlideRequest<TranscodeType> {
    // Several transformations are wrapped in one MultiTransformation and applied together as a
    // single required transformation, in the order given.
    return transform(
        MultiTransformation(*transformations),
        true) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.transition
   */
  override fun transition(
    transitionOptions: TransitionOptions<*, in TranscodeType>?
  ): GlideRequest<TranscodeType> {
    return super.transition(transitionOptions) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.useAnimationPool
   */
  override fun useAnimationPool(flag: Boolean): GlideRequest<TranscodeType> {
    return super.useAnimationPool(flag) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.useUnlimitedSourceGeneratorsPool
   */
  override fun useUnlimitedSourceGeneratorsPool(
    flag: Boolean
  ): GlideRequest<TranscodeType> {
    return super.useUnlimitedSourceGeneratorsPool(flag) as GlideRequest<TranscodeType>
  }

  /**
   * @see BaseRequestOptions.disallowHardwareConfig
   */
  override fun disallowHardwareConfig(): GlideRequest<TranscodeType> {
    // Each override from here to the end of the class forwards to a private helper defined
    // earlier. To change the behaviour of one of these options, edit the helper, not the
    // forwarding method.
    return disallowHardwareConfigRequest()
  }

  /**
   * @see BaseRequestOptions.encodeFormat
   */
  override fun encodeFormat(format: Bitmap.CompressFormat): GlideRequest<TranscodeType> {
    return encodeFormatRequest(format)
  }

  /**
   * @see BaseRequestOptions.encodeQuality
   */
  override fun encodeQuality(value: Int): GlideRequest<TranscodeType> {
    return encodeQualityRequest(value)
  }

  /**
   * @see RequestBuilder.error
   */
  override fun error(model: Any?): GlideRequest<TranscodeType> {
    // An arbitrary model goes through errorRequest, which builds a full fallback request from it.
    // The Int, Drawable and RequestBuilder overloads instead hand their argument straight to the
    // superclass.
    return errorRequest(model)
  }

  /**
   * @see BaseRequestOptions.format
   */
  override fun format(format: DecodeFormat): GlideRequest<TranscodeType> {
    return formatRequest(format)
  }

  /**
   * @see BaseRequestOptions.frame
   */
  override fun frame(value: Long): GlideRequest<TranscodeType> {
    return frameRequest(value)
  }

  /**
   * @see BaseRequestOptions.optionalCircleCrop
   */
  override fun optionalCircleCrop(): GlideRequest<TranscodeType> {
    return optionalCircleCropRequest()
  }

  /**
   * @see BaseRequestOptions.optionalTransform
   */
  override fun <Y> optionalTransform(
    resourceClass: Class<Y>?,
    transformation: Transformation<Y>?
  ): GlideRequest<TranscodeType> {
    // Optional transformation for a given resource class. Null arguments are passed on unchecked
    // to the helper and then to the superclass.
    return optionalTransformRequest(resourceClass, transformation)
  }

  /**
   * @see BaseRequestOptions.optionalTransform
   */
  override fun optionalTransform(
    transformation: Transformation<Bitmap>?
  ): GlideRequest<TranscodeType> {
    return optionalTransformRequest(transformation)
  }

  /**
   * @see BaseRequestOptions.override
   */
  override fun override(size: Int): GlideRequest<TranscodeType> {
    // Forwards to overrideRequest, which turns the single size into equal width and height.
    return overrideRequest(size)
  }

  /**
   * @see RequestBuilder.thumbnail
   */
  final override fun thumbnail(
    vararg thumbnails: RequestBuilder<TranscodeType>?
  ): GlideRequest<TranscodeType> {
    // Marked final, so subclasses can't change how a vararg set of thumbnails is folded into one
    // chain.
    return thumbnailRequest(*thumbnails)
  }

  /**
   * @see RequestBuilder.thumbnail
   */
  override fun thumbnail(
    thumbnails: List<RequestBuilder<TranscodeType>?>?
  ): GlideRequest<TranscodeType> {
    // Accepts null or an empty list. Both cases end in clearing the thumbnail inside the helper.
    return thumbnailRequest(thumbnails)
  }

  /**
   * @see BaseRequestOptions.timeout
   */
  override fun timeout(value: Int): GlideRequest<TranscodeType> {
    return timeoutRequest(value)
  }

  /**
   * @see BaseRequestOptions.transform
   */
  override fun <Y> transform(
    resourceClass: Class<Y>?,
    transformation: Transformation<Y>?
  ): GlideRequest<TranscodeType> {
    // Required transformation for a given resource class. It pairs with optionalTransform above,
    // which differs only in the flag the helper passes.
    return transformRequest(resourceClass, transformation)
  }

  /**
   * @see BaseRequestOptions.transforms
   */
  @Deprecated("")
  override fun transforms(
    vararg transformations: Transformation<Bitmap>
  ): GlideRequest<TranscodeType> {
    // Deprecated entry that forwards to transformsRequest, which combines the transformations into
    // one MultiTransformation.
    return transformsRequest(*transformations)
  }

}
