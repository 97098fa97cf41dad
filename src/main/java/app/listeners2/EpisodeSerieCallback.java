package app.listeners2;

import com.quareto.ui.seriedetails.SerieDetailsActivity;

/** The series of a tapped latest episode: its details screen opens (EpisodeDetailsCallback). */
public final class EpisodeSerieCallback extends EpisodeDetailsCallback {

    public EpisodeSerieCallback(ChannelAdapter.EpisodeViewHolder holder) {
        super(holder, SerieDetailsActivity.class);
    }
}
