package app.listeners2;

import com.quareto.ui.animes.AnimeDetailsActivity;

/** The anime of a tapped latest episode: its details screen opens (EpisodeDetailsCallback). */
public final class EpisodeAnimeCallback extends EpisodeDetailsCallback {

    public EpisodeAnimeCallback(ChannelAdapter.EpisodeViewHolder holder) {
        super(holder, AnimeDetailsActivity.class);
    }
}
