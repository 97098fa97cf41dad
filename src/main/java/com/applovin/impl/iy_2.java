package com.applovin.impl;

import android.os.Bundle;

/** App code parked under an SDK package name: one request header for an external player. */
public final class iy_2 {

    private iy_2() {
    }

    /** Puts value under the header name key in the headers bundle. */
    public static void f(String value, Bundle headers, String key) {
        headers.putString(key, value);
    }

    /**
     * f with the caller's settings manager: the User-Agent header is the settings' user agent,
     * another header (Referer) the source that the chosen link names (ApiConfig.currentSource).
     */
    public static void f(api.ApiService settings, Bundle headers, String key) {
        f("User-Agent".equals(key) ? settings.getSettings().getUserAgent() : app.misc.ApiConfig.currentSource, headers, key);
    }
}
