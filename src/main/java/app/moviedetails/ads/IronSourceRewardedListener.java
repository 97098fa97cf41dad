/*
 * Listens to an IronSource LevelPlay rewarded video for one media item. Only the rewarded callback
 * acts: it starts playback or opens the downloads dialog, then asks the SDK to load the next
 * rewarded video. The availability, open, close, click and show-failure callbacks are all empty.
 */
package app.moviedetails.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class IronSourceRewardedListener implements LevelPlayRewardedVideoListener {

    public final MovieDetailsActivity activity;
    public final boolean rewarded;
    public final Media media;

    public IronSourceRewardedListener(MovieDetailsActivity activity, boolean rewarded, Media media) {
        this.activity = activity;
        this.rewarded = rewarded;
        this.media = media;
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    // Called when the ad is no longer available.
    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The rewarded flag is set at construction: true plays the media and false shows the
        // downloads dialog.
        if (rewarded) {
            activity.playMedia(media);
        } else {
            activity.showDownloadsDialog(media);
        }
        // Loading is global to the IronSource SDK, not tied to this listener. It prepares the
        // video that the next IronSource.showRewardedVideo call will use.
        IronSource.loadRewardedVideo();
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }
}
