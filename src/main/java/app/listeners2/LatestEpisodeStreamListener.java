package app.listeners2;

import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.details.StreamSelectListener3;
import app.quality.QualityOption;

/**
 * The resolver's answer for a latest-episodes row's anime episode whose link is a page to read
 * first (ChannelAdapter.EpisodeViewHolder.openAnimeEpisode): the qualities found are listed and
 * the chosen one goes to StreamSelectListener3 (the player sheet, or the built-in player).
 */
public final class LatestEpisodeStreamListener extends EpisodeHolder {
    public final LatestEpisodes episode;

    public LatestEpisodeStreamListener(ChannelAdapter.EpisodeViewHolder viewHolder, LatestEpisodes episode) {
        super(viewHolder);
        this.episode = episode;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        MovieStreamController.listQualities(viewHolder.outer.context, qualities, new StreamSelectListener3(this, qualities, episode, 1));
    }

    @Override
    public void onError() {
        Toast.makeText(viewHolder.outer.context, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
