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
}
