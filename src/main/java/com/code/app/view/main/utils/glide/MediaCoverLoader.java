/*
 * A Glide model loader that turns an AudioEmbeddedCover into a load request backed by
 * MediaCoverFetcher. The nested Factory builds a new loader carrying the same Context each time
 * Glide asks, and the Object-typed overrides cast the model and forward to the typed methods.
 */
package com.code.app.view.main.utils.glide;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.code.domain.app.model.AudioEmbeddedCover;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCoverLoader implements ModelLoader {
    private final Context context;

    /**
     * Keeps the Context given at registration and passes it to each loader it builds; teardown has
     * nothing to release.
     */
    public static final class Factory implements ModelLoaderFactory {
        private final Context context;

        public Factory(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
            Intrinsics.checkNotNullParameter(multiModelLoaderFactory, "multiFactory");
            return new MediaCoverLoader(this.context);
        }

        public void teardown() {
        }
    }

    public MediaCoverLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public boolean handles(AudioEmbeddedCover audioEmbeddedCover) {
        Intrinsics.checkNotNullParameter(audioEmbeddedCover, "model");
        // Every cover model is accepted; whether a picture exists is only known once the fetcher
        // runs.
        return true;
    }

    public ModelLoader.LoadData buildLoadData(AudioEmbeddedCover audioEmbeddedCover, int width, int height, Options options) {
        Intrinsics.checkNotNullParameter(audioEmbeddedCover, "model");
        Intrinsics.checkNotNullParameter(options, "options");
        // The model itself is the cache key through ObjectKey, so two covers share a cached result
        // when equals and hashCode agree; width, height and options play no part in the key.
        return new ModelLoader.LoadData(new ObjectKey(audioEmbeddedCover), new MediaCoverFetcher(this.context, audioEmbeddedCover));
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // Glide routes only AudioEmbeddedCover models here, as registered in MediaCoverModule, so
        // the cast holds.
        return buildLoadData((AudioEmbeddedCover) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return handles((AudioEmbeddedCover) model);
    }
}
