package com.applovin.impl;

import android.content.Intent;
import android.net.Uri;

/** App code parked under an SDK package name: aims a view intent at one player app. */
public final class ny_2 {

    private ny_2() {
    }

    /** Sets the intent's data to url with the given mime type, for the app of package pkg. */
    public static void g(String url, Intent intent, String mime, String pkg) {
        intent.setDataAndType(Uri.parse(url), mime);
        intent.setPackage(pkg);
    }
}
