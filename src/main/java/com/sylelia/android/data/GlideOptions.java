package com.sylelia.android.data;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestOptions} type GlideRequests holds its default options in.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Merges the given options into these; the cast holds because the parent returns this
        // object.
        return (GlideOptions) super.apply(options);
    }
}
