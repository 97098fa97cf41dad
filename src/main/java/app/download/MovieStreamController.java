/*
 * Plays the episode given at construction through the activity's playEpisode only when g is called
 * with completed true. A play error is logged with its placement and exception, and the other
 * callbacks are empty.
 */
package app.download;

import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;
import com.vungle.warren.h0_2;
import com.vungle.warren.error.VungleException;

import logging.Logger2;

/**
 * Play callback of the episode's Vungle rewarded ad: a completed ad unlocks the episode, which
 * then plays. A skipped ad or a play error plays nothing.
 */
public final class MovieStreamController implements h0_2 {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public MovieStreamController(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void a(VungleException exception, String placementId) {
        // Logging is the only reaction to a play error here; nothing retries or goes on to the
        // episode.
        Logger2.log.e("Vungle play failed for %s: %s", placementId, exception);
    }

    @Override
    public void b(String placementId) {
    }

    @Override
    public void c(String placementId) {
    }

    @Override
    public void d(String placementId) {
    }

    @Override
    public void e(String placementId) {
    }

    @Override
    public void f(String placementId) {
    }

    @Override
    public void g(String placementId, boolean completed, boolean clicked) {
        // The clicked flag is ignored, so an ad that was clicked but not completed plays nothing.
        if (completed) {
            activity.playEpisode(episode);
        }
    }

    @Override
    public void h(String placementId) {
    }

    @Override
    public void i(String placementId) {
    }
}
