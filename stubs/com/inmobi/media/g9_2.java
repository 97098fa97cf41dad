// Stand-in for an InMobi SDK internal class (ads, not served) under its minified name: a view of
// an InMobi ad whose a(ad, view) takes the ad's click.
package com.inmobi.media;

import android.view.View;

public class g9_2 {

    /** The clicks the ad has taken. */
    public int clicks;

    public static void a(g9_2 ad, View view) {
        ad.clicks++;
    }
}
