// Stand-in for an AppLovin SDK internal (ads, not served) under its minified name: one extractor
// of the SDK's bundled player; e() gives the extractors it contributes (none under the stand-in).
package com.applovin.impl;

public final class of_2 {

    private of_2() {
    }

    public static k8_2[] e() {
        return new k8_2[0];
    }
}
