// Stand-in for the MobileFuse SDK's Open Measurement ad (not served): i(ad, event) records the
// events its web view reports, in order.
package com.mobilefuse.sdk;

import java.util.ArrayList;
import java.util.List;

public class MobileFuseOmniAd {

    public final List<String> events = new ArrayList<>();

    public static void i(MobileFuseOmniAd ad, String event) {
        ad.events.add(event);
    }
}
