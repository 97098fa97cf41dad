/*
 * Bridges Appodeal's rewarded-video events to the movie details screen: each instance holds the
 * screen, the title and a flag fixed at construction, and only the finished event calls back into
 * the activity.
 */
package app.moviedetails.ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

/**
 * The movie details screen's Appodeal rewarded video: once it is finished, the flag chooses
 * playback (true) or the downloads dialog (false). The other events change nothing.
 */
public final class AppodealRewardedCallback implements RewardedVideoCallbacks {

    public final MovieDetailsActivity activity;
    /**
     * Read only in onRewardedVideoFinished; the reward amount and name that the SDK passes there
     * are ignored.
     */
    public final boolean rewarded;
    public final Media media;

    public AppodealRewardedCallback(MovieDetailsActivity activity, boolean rewarded, Media media) {
        this.activity = activity;
        this.rewarded = rewarded;
        this.media = media;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        if (rewarded) {
            activity.playMedia(media);
        } else {
            activity.showDownloadsDialog(media);
        }
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    /**
     * A close, even with finished true, triggers nothing here; the action runs only from the
     * finished event.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
