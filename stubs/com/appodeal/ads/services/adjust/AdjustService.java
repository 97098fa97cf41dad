// Stand-in for Appodeal's Adjust service (not served): a(service, attribution) keeps the
// attribution that Adjust reported (minified name).
package com.appodeal.ads.services.adjust;

import com.adjust.sdk.AdjustAttribution;

public class AdjustService {
    public AdjustAttribution attribution;

    public static void a(AdjustService service, AdjustAttribution attribution) {
        service.attribution = attribution;
    }
}
