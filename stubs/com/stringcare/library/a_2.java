// Stand-in for StringCare's context holder (com.stringcare.library, minified a_2): keeps the
// application context that SC works with. It decodes nothing.
package com.stringcare.library;

import android.content.Context;

public final class a_2 {

    public final Context context;

    public a_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
