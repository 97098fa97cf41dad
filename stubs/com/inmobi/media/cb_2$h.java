// Stand-in for the InMobi SDK's web view geolocation prompt (com.inmobi.media, minified cb$h; not
// served): a(callback, origin, dialog, which) answers the page's location request with the
// button the user pressed (positive: allowed, not remembered); c(result, dialog, which) answers a
// page's JavaScript confirm the same way.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class cb_2$h {

    private cb_2$h() {
    }

    public static void a(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
        dialog.dismiss();
    }

    public static void c(android.webkit.JsResult result, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            result.confirm();
        } else {
            result.cancel();
        }
        dialog.dismiss();
    }
}
