/*
 * Starts playback once an Appodeal rewarded video finishes; every other callback is left empty.
 */
package app.details;

import com.appodeal.ads.RewardedVideoCallbacks;
import app.streams.StreamSource;

public final class RewardedAdCallback implements RewardedVideoCallbacks {
    public final AdController.AdHost host;
    public final boolean direct;
    public final StreamSource item;
    public final int position;

    public RewardedAdCallback(AdController.AdHost host, boolean direct, StreamSource item, int position) {
        this.host = host;
        this.direct = direct;
        this.item = item;
        this.position = position;
    }

    @Override public void onRewardedVideoLoaded(boolean b) {}
    @Override public void onRewardedVideoFailedToLoad() {}
    @Override public void onRewardedVideoShown() {}
    @Override public void onRewardedVideoShowFailed() {}
    /**
     * When direct is true, playback goes through the host with the stored position; otherwise only
     * the item goes to AdController.playDirect. Closing the video, or a failure to load or show
     * it, starts nothing because those callbacks are empty.
     */
    @Override public void onRewardedVideoFinished(double v, String s) {
        if (direct) {
            host.playStream(item, position);
        } else {
            AdController.playDirect(host.controller, item);
        }
    }
    @Override public void onRewardedVideoClosed(boolean b) {}
    @Override public void onRewardedVideoExpired() {}
    @Override public void onRewardedVideoClicked() {}
}
