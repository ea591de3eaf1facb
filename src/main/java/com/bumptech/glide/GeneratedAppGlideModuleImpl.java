package com.bumptech.glide;

import android.content.Context;

import com.code.app.view.main.utils.glide.MediaCoverModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor writes for the app's module, which the build here does
 * not run: Glide looks this class up by name at its first use and applies MediaCoverModule
 * through it (the loader for embedded audio covers).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MediaCoverModule appGlideModule;

    /**
     * Glide builds this class by reflection with a Context, so the name, package and constructor
     * must stay, even though the context is not used.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MediaCoverModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Follows MediaCoverModule on whether modules are also read from the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no module.
        return Collections.emptySet();
    }
}
