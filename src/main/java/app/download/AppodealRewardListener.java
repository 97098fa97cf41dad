/*
 * Bridges an Appodeal rewarded video back to the series screen: once a video finishes, it resumes
 * playback of the stored history entry and media on the activity. Every other callback is empty,
 * so a video that is closed, fails or expires starts nothing.
 */
package app.download;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

public final class AppodealRewardListener implements RewardedVideoCallbacks {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean z) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoLoaded(boolean z) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }

    public AppodealRewardListener(SerieDetailsActivity serieDetailsActivity, History history2, Media media2) {
        this.activity = serieDetailsActivity;
        this.history = history2;
        this.media = media2;
    }

    /**
     * Playback starts only from this callback, and the reward amount and name passed in are not
     * read.
     */
    @Override
    public final void onRewardedVideoFinished(double d, String str) {
        this.activity.playFromHistory(this.history, this.media);
    }
}
