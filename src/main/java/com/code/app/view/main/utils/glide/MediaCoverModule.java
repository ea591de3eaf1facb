/*
 * Configures the app's Glide instance: it sets the log level and registers
 * MediaCoverLoader.Factory, so AudioEmbeddedCover models load as InputStreams through
 * MediaCoverFetcher.
 */
package com.code.app.view.main.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.code.domain.app.model.AudioEmbeddedCover;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCoverModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glideBuilder, "builder");
        glideBuilder.setLogLevel(6);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        // append adds this loader after Glide's built-in loaders for the same model and data types
        // instead of replacing them.
        registry.append(AudioEmbeddedCover.class, InputStream.class, new MediaCoverLoader.Factory(context));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also loading modules declared in the manifest.
        return false;
    }
}
