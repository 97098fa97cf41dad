// Stand-in for an AppLovin SDK internal (minified ge, not served): u(response) and w(response) read
// the ad that an ad response holds, as com.applovin.impl.sdk.ad.b_2 does.
package com.applovin.impl;

public final class ge_2 {
    private ge_2() {
    }

    public static Object u(tl_2 response) {
        return com.applovin.impl.sdk.ad.b_2.x(response);
    }

    public static Object w(tl_2 response) {
        return com.applovin.impl.sdk.ad.b_2.x(response);
    }
}
