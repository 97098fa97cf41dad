// Stand-in for AppLovin's ImageViewUtils (com.applovin.impl.sdk.utils, not served): g(uri, view)
// is the step it posts to show a fetched image in an ad's image view.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void g(Uri uri, ImageView view) {
        view.setImageURI(uri);
    }
}
