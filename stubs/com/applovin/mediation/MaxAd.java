// Stand-in for AppLovin MAX: the ad that MAX callbacks report.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
