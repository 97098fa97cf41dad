// Thin layer over Glide under its minified name (com.bumptech.glide.Glide, shrunk to c_2):
// f(context) is Glide.with(context).
package com.bumptech.glide;

import android.content.Context;

public final class c_2 {

    private c_2() {
    }

    public static RequestManager f(Context context) {
        return Glide.with(context);
    }
}
