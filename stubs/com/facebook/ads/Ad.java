// Stand-in for Audience Network: the ad that its listeners report.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
