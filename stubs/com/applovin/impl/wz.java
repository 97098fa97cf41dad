// Stand-in for an AppLovin SDK internal (ads, not served) under its minified name: the default
// a(uri, headers) of the bundled player's extractors factory, which ignores the stream and makes
// the factory's usual extractors.
package com.applovin.impl;

import android.net.Uri;

import java.util.Map;

public final class wz {

    private wz() {
    }

    public static k8_2[] a(o8_2 factory, Uri uri, Map map) {
        return factory.a();
    }
}
