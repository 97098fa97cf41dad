package app.listeners2;

import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;
import presenter.MediaDialogPresenter;

/**
 * What a latest-episode row's stream pick (MultiActionListener's default mode) works from: the row
 * it came from. For the row's episode whose link is a page the resolver reads first
 * (SeasonInner.startEpisode), it gets the qualities found: the user picks one and it plays.
 */
public class RecyclerHolder implements MediaDialogPresenter.MediaDialogCallback {
    public final EpisodesAdapter.SeasonInner viewHolder;
    public final LatestEpisodes episode;

    public RecyclerHolder(EpisodesAdapter.SeasonInner viewHolder, LatestEpisodes episode) {
        this.viewHolder = viewHolder;
        this.episode = episode;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        MovieStreamController.listQualities(viewHolder.outer.context, qualities,
                (dialog, which) -> app.misc.AppUtils.playEpisode(viewHolder.outer.context, qualities.get(which).url, episode));
    }

    @Override
    public void onError() {
        Toast.makeText(viewHolder.outer.context, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
