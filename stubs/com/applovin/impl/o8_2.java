// Stand-in for an AppLovin SDK internal (ads, not served) under its minified name: the extractors
// factory of the player bundled in the SDK (ExoPlayer's ExtractorsFactory); a() makes the
// extractors, a(uri, headers) those for one stream.
package com.applovin.impl;

import android.net.Uri;

import java.util.Map;

public interface o8_2 {

    k8_2[] a();

    k8_2[] a(Uri uri, Map map);
}
