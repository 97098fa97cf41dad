// Stand-in for the Bidon SDK's interstitial (ads, not served): a(ad, activity) shows it on the
// activity, kept as the activity it was last shown on.
package org.bidon.sdk.ads.interstitial;

import android.app.Activity;

public class InterstitialImpl {
    public Activity shownOn;

    public static void a(InterstitialImpl ad, Activity activity) {
        ad.shownOn = activity;
    }
}
