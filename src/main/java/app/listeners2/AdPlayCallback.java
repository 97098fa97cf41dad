/*
 * Ad playback callback for an episode row. It keeps the row's presenter, the episode, the list
 * position and a type string. Every event except g is ignored, and g starts the episode. The type
 * decides which position is passed to playEpisode.
 */
package app.listeners2;

import com.quareto.data.model.episode.LatestEpisodes;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;

public final class AdPlayCallback implements h0_2 {
    public final ChannelAdapter.EpisodeViewHolder presenter;
    public final LatestEpisodes episode;
    public final int position;
    /**
     * Compared with "serie" in g, so it must not be null; any other value, including "anime",
     * plays with position 0.
     */
    public final String type;

    public AdPlayCallback(ChannelAdapter.EpisodeViewHolder presenter, String type, LatestEpisodes episode, int position) {
        this.presenter = presenter;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void a(VungleException exception, String placementId) {
    }

    @Override
    public final void b(String placementId) {
    }

    @Override
    public final void c(String placementId) {
    }

    @Override
    public final void d(String placementId) {
    }

    @Override
    public final void e(String placementId) {
    }

    @Override
    public final void f(String placementId) {
    }

    @Override
    public final void g(String placementId, boolean viewed, boolean action) {
        // Only a "serie" type forwards the stored position. For example, an episode at position 3
        // with type "anime" is still played at position 0. The link is read from the episode when
        // the event arrives, not when the callback is built.
        if (this.type.equals("serie")) {
            this.presenter.playEpisode(this.position, this.episode, this.episode.getLink());
        } else {
            this.presenter.playEpisode(0, this.episode, this.episode.getLink());
        }
    }

    @Override
    public final void h(String placementId) {
    }

    @Override
    public final void i(String placementId) {
    }
}
