package app.listeners2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The latest-episodes grid's AdMob rewarded ad once shown (ActionClickListener4 kind 1): dismissed
 * or failed to show, it is used up.
 */
public final class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final ChannelAdapter.EpisodeViewHolder holder;

    public AdmobFullScreenCallback(ChannelAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.outer.admobAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        holder.outer.admobAd = null;
    }
}
