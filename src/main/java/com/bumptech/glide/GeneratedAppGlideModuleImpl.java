/*
 * Forwards Glide's setup hooks for options, components and manifest parsing to one instance of the
 * app's GlideModule, made in the constructor. Two answers are fixed here instead: no library
 * modules are excluded, and request managers come from GeneratedRequestManagerFactory. The context
 * passed to the constructor is not kept; each hook receives its own context from Glide.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * Hands Glide the app's module, com.sylelia.android.data.GlideModule. Glide finds this class by
 * name and builds it with the application context.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final com.sylelia.android.data.GlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new com.sylelia.android.data.GlideModule();
        // The discovery message is written only when the "Glide" tag is loggable at DEBUG level.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: com.sylelia.android.data.GlideModule");
        }
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // Each call returns a new factory, so Glide's request managers are built as GlideRequests.
        return new GeneratedRequestManagerFactory();
    }
}
