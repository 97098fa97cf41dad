// Stand-in for an AppLovin MAX mediation internal (minified com.applovin.impl.mediation.g, not
// served): a network adapter's wrapper; s(wrapper, activity) is its step that shows the loaded ad
// over the activity.
package com.applovin.impl.mediation;

import android.app.Activity;

public class g_2 {

    /** The activity the ad was last shown over (null: not shown). */
    public Activity shownOver;

    public static void s(g_2 wrapper, Activity activity) {
        wrapper.shownOver = activity;
    }
}
