/*
 * An Appodeal rewarded-video listener that starts playback of the stored history and media through
 * the activity only when a video finishes. Load, show, failure, close, expiry and click events do
 * nothing. The constructor takes history and media before the activity.
 */
package app.details;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

public final class RewardedVideoListener2 implements RewardedVideoCallbacks {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public RewardedVideoListener2(History history, Media media, AnimeDetailsActivity activity) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    public void onRewardedVideoLoaded(boolean precache) {
    }
    public void onRewardedVideoFailedToLoad() {
    }
    public void onRewardedVideoShown() {
    }

    public void onRewardedVideoShowFailed() {
    }
    /**
     * Playback follows only the finished event; onRewardedVideoClosed does nothing, so closing a
     * video without this event starts nothing.
     */
    public void onRewardedVideoFinished(double amountPaid, String timeStamp) {
        this.activity.resolveAndPlay(this.history, this.media);
    }
    public void onRewardedVideoClosed(boolean finished) {
    }
    public void onRewardedVideoExpired() {
    }
    public void onRewardedVideoClicked() {
    }
}
