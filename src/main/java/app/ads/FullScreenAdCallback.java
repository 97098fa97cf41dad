/*
 * Resumes playback after a full-screen ad closes. On dismissal it logs, then passes the launcher's
 * stored media model, sources and items to playMedia on the launcher's view holder. When the ad is
 * shown it only logs.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final CastQueueLauncher owner;

    public FullScreenAdCallback(CastQueueLauncher optionsAdapter) {
        this.owner = optionsAdapter;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        CastQueueLauncher optionsAdapter = this.owner;
        logging.Logger2.log.d("The ad was dismissed.", new Object[0]);
        optionsAdapter.viewHolder.playMedia(optionsAdapter.mediaModel, optionsAdapter.sources, optionsAdapter.items);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        logging.Logger2.log.d("The ad was shown.", new Object[0]);
    }
}
