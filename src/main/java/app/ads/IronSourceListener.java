/*
 * Plays a live channel after an IronSource interstitial, keyed to the tapped row's view holder.
 * When the SDK reports an ad ready, the interstitial is shown through the static IronSource API
 * under a fixed placement name. Closing it starts the channel through the holder's adapter. Load
 * and show failures both end in the not-ready toast; the opened, show-succeeded and clicked events
 * have empty bodies.
 */
package app.ads;

import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

/**
 * IronSource interstitial for a live channel: shown as soon as it is ready, and the channel plays
 * when it closes.
 */
public final class IronSourceListener implements LevelPlayInterstitialListener {
    /**
     * The holder's adapter supplies both the context for the toasts and the target of playMedia.
     */
    public final LiveTvAdapter.LiveTvViewHolder holder;
    public final Media media;

    public IronSourceListener(LiveTvAdapter.LiveTvViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // Uses the placement name "DefaultInterstitial" whatever adInfo arrived.
        IronSource.showInterstitial("DefaultInterstitial");
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        Toast.makeText(holder.adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        Toast.makeText(holder.adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // Close is the single event here that starts playback.
        LiveTvAdapter.playMedia(holder.adapter, media);
    }
}
