// Stand-in for an AppLovin SDK internal: an ad built from a response for a slot and ad load id;
// b(slot, loadId, response) builds it (minified name).
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl_2;

public class AppLovinAdImpl {
    public final String slotId;
    public final String adLoadId;
    public final tl_2 response;

    public AppLovinAdImpl(String slotId, String adLoadId, tl_2 response) {
        this.slotId = slotId;
        this.adLoadId = adLoadId;
        this.response = response;
    }

    public static AppLovinAdImpl b(String slotId, String adLoadId, tl_2 response) {
        return new AppLovinAdImpl(slotId, adLoadId, response);
    }
}
