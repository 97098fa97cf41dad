// Stand-in for InMobi's AdMetaInfo (com.inmobi.ads, not served): what the SDK tells of a loaded ad.
package com.inmobi.ads;

public class AdMetaInfo {
    public final String creativeId;

    public AdMetaInfo(String creativeId) {
        this.creativeId = creativeId;
    }
}
