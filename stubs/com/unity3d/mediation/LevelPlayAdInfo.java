// Stand-in for Unity LevelPlay's LevelPlayAdInfo (com.unity3d.mediation, not served): what the SDK
// tells of a loaded ad.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
    public final String adUnitId;

    public LevelPlayAdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
