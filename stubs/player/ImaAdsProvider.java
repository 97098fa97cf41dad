// Stand-in for the player's IMA ads provider (ExoPlayer's IMA extension, not served): each media
// item gets a fresh loader.
package player;

import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;

public class ImaAdsProvider {
    public ImaAdsLoader createImaAdsLoader() {
        return new ImaAdsLoader();
    }
}
