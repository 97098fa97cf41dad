/*
 * When tracking completes, loads the anime whose id string was given at construction and observes
 * the view model's loaded data on the activity's lifecycle. Integer.parseInt throws
 * NumberFormatException if that string is not a plain integer.
 */
package app.details;

import com.quareto.ui.animes.AnimeDetailsActivity;

import app.tracking.AnalyticsTracker;

public final class ResumeAnimeCallback implements AnalyticsTracker.Callback {
    public final AnimeDetailsActivity activity;
    public final String id;

    public ResumeAnimeCallback(AnimeDetailsActivity animeDetailsActivity, String episodeId) {
        this.activity = animeDetailsActivity;
        this.id = episodeId;
    }

    @Override
    public final void onComplete() {
        AnimeDetailsActivity activity = this.activity;
        activity.animeViewModel.load(Integer.parseInt(this.id));
        activity.animeViewModel.loadedData.observe(activity, new com.paypal.pyplcheckout.ui.feature.home.customviews.g_2(this, 1));
    }
}
