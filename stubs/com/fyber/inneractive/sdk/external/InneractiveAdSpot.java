// Stand-in for the Fyber (Inneractive) SDK: an ad spot, known by its id.
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdSpot {
    String getLocalUniqueId();
}
