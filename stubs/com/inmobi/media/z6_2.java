// Stand-in for an InMobi SDK internal (minified z6, not served): a component started with the
// app's context; a(component, context) is the posted step that starts it.
package com.inmobi.media;

import android.content.Context;

public class z6_2 {
    public Context context;

    public static void a(z6_2 component, Context context) {
        component.context = context.getApplicationContext();
    }
}
