// Stand-in for the Wortise SDK: why an ad failed.
package com.wortise.ads;

public enum AdError {
    NO_FILL, NETWORK_ERROR, NOT_AVAILABLE, UNSPECIFIED
}
