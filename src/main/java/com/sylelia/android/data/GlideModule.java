package com.sylelia.android.data;

import com.bumptech.glide.module.AppGlideModule;

import okhttp3.OkHttpClient;

/**
 * The app's Glide module. It keeps Glide's defaults; GeneratedAppGlideModuleImpl delegates to it
 * and makes every request manager a {@link GlideRequests}.
 */
@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {

    /**
     * OkHttp clients for fetching certificate links outside Glide.
     */
    public static class UnsafeOkHttpClient {

        /**
         * A new client that follows redirects only when asked, so callers can see a 301 or 302
         * and its target themselves. Certificates are checked as usual.
         */
        public static OkHttpClient getUnsafeOkHttpClient(boolean followRedirects) {
            return new OkHttpClient.Builder()
                    .followRedirects(followRedirects)
                    .followSslRedirects(followRedirects)
                    .build();
        }
    }
}
