/*
 * Extends Glide's RequestManager so every request builder it hands out is a GlideRequest and its
 * stored options are a GlideOptions. The as method is the one place where builders are created.
 * The superclass's asBitmap, asDrawable, asGif and downloadOnly build their requests through it,
 * so the casts in this class receive GlideRequest instances. Each load overload starts a Drawable
 * request and sets its model. The default-option setters return this so that calls can be chained
 * on the GlideRequests type.
 */
package com.code.app.view.main.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Request manager that hands out {@link GlideRequest} builders and keeps its request options
 * as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {

    /**
     * Passes all four arguments to RequestManager unchanged and in the same order.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle requestTracker, @NonNull RequestManagerTreeNode lifecycle, @NonNull Context context) {
        super(glide, requestTracker, lifecycle, context);
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> listener) {
        // Returns this rather than the superclass result, so chained calls keep the GlideRequests
        // type.
        super.addDefaultRequestListener(listener);
        return this;
    }

    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
        // The superclass merges the options; this override only narrows the return type for
        // chaining.
        super.applyDefaultRequestOptions(options);
        return this;
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
        // The superclass stores the options; the return type is narrowed in the same way as in
        // applyDefaultRequestOptions.
        super.setDefaultRequestOptions(options);
        return this;
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options must end up as GlideOptions so the generated option methods stay usable; any
        // other RequestOptions is copied onto a fresh GlideOptions by apply.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Each typed builder shares this manager's Glide instance and context, so its requests are
        // tracked by this manager.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> download(Object model) {
        // Starts a File request through downloadOnly and sets the given model on it in one call.
        return (GlideRequest<File>) downloadOnly().load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> asFile() {
        // A File result skips the memory cache; skipMemoryCacheOf(true) is applied on top of the
        // request's other options.
        return (GlideRequest<File>) as(File.class).apply(RequestOptions.skipMemoryCacheOf(true));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Typed models such as Bitmap, Drawable, Uri, File and resource ids all go through
        // asDrawable, so their result type is Drawable.
        return (GlideRequest<Drawable>) asDrawable().load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) asDrawable().load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) asDrawable().load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) asDrawable().load(file);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) asDrawable().load(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Object and String models use the superclass load, which also produces a Drawable request
        // through as.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) asDrawable().load(url);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        // Raw bytes are set as the model of a Drawable request, like the other typed overloads.
        return (GlideRequest<Drawable>) asDrawable().load(model);
    }
}
