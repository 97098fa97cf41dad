/*
 * Decides what a download tap on an episode source does. A global download switch and the source's
 * own flag are checked first. Then the server's premium type picks the path: Free downloads at
 * once, PremuimOnly downloads when lz_2.c returns 1 and otherwise shows the premium dialog, and
 * WithAdsUnlock makes the same check but falls back to the holder's rewarded ad.
 */
package app.download;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.applovin.impl.lz_2;
import com.quareto.R;

import app.misc.AppDialogs;
import app.managers.AuthManager;
import app.streams.StreamSource;

public final class PremiumDownloadClickListener implements View.OnClickListener {

    public final EpisodeAdapter.StreamCallback holder;
    public final StreamSource media;
    public final int position;

    public PremiumDownloadClickListener(EpisodeAdapter.StreamCallback holder, StreamSource streamSource, int i) {
        this.holder = holder;
        this.media = streamSource;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter.StreamCallback holder = this.holder;
        EpisodeAdapter mediaDialog = holder.owner;
        Context context = mediaDialog.context;
        // A value of 0 turns downloads off for the whole app and overrides every per-media
        // setting.
        if (mediaDialog.apiService.getSettings().getEnableDownload() == 0) {
            AppDialogs.showNoDownloadDialog(context, context.getString(R.string.download_disabled));
        } else if (this.media.getDownloadEnabled() == 0) {
            Toast.makeText(context, (int) R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        } else {
            // Matched exactly; any other or null type does nothing after the checks above.
            String accessType = mediaDialog.apiService.getSettings().getDownloadPremiumType();
            if ("Free".equals(accessType)) {
                holder.downloadEpisode(this.media);
            } else if ("PremuimOnly".equals(accessType)) {
                AuthManager authManager = mediaDialog.authManager;
                // Premium 1 and premium 0 both download when lz_2.c returns 1; any other premium
                // value, or any other lz_2.c result, shows the premium dialog.
                if (this.media.getPremium() == 1 && lz_2.c(authManager) == 1) {
                    // getUserInfo is called before each download, here and in the WithAdsUnlock
                    // branch.
                    mediaDialog.authManager.getUserInfo();
                    holder.downloadEpisode(this.media);
                } else if (this.media.getPremium() == 0 && lz_2.c(authManager) == 1) {
                    mediaDialog.authManager.getUserInfo();
                    holder.downloadEpisode(this.media);
                } else {
                    AppDialogs.showPremiumDialog(context);
                }
            } else if ("WithAdsUnlock".equals(accessType)) {
                AuthManager authManager2 = mediaDialog.authManager;
                if (this.media.getPremium() == 1 && lz_2.c(authManager2) == 1) {
                    mediaDialog.authManager.getUserInfo();
                    holder.downloadEpisode(this.media);
                } else if (this.media.getPremium() == 0 && lz_2.c(authManager2) == 1) {
                    mediaDialog.authManager.getUserInfo();
                    holder.downloadEpisode(this.media);
                } else {
                    holder.showRewardedAd(this.media, this.position, false);
                }
            }
        }
    }
}
