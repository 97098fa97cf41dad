package app.listeners2;

import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;
import presenter.MediaDialogPresenter;

/**
 * A latest-episodes row as the episode dialogs keep it: inner is a row of the latest series
 * episodes (its adapter gives the context and the settings); viewHolder a row of the latest anime
 * episodes (FeaturedAdapter). The other one is null. For a latest anime episode's server that the
 * resolver reads first (StreamLinkObserver, QualitySelectionListener), it gets the resolver's
 * qualities: the user picks one and it plays.
 */
public class ListHolder implements MediaDialogPresenter.MediaDialogCallback {
    public final EpisodesAdapter.SeasonInner inner;
    public final FeaturedAdapter.HolderInner viewHolder;
    /** The latest anime episode being resolved (null for the other rows). */
    public final LatestEpisodes episode;

    public ListHolder(EpisodesAdapter.SeasonInner inner) {
        this.inner = inner;
        this.viewHolder = null;
        this.episode = null;
    }

    public ListHolder(FeaturedAdapter.HolderInner viewHolder) {
        this(viewHolder, null);
    }

    public ListHolder(FeaturedAdapter.HolderInner viewHolder, LatestEpisodes episode) {
        this.inner = null;
        this.viewHolder = viewHolder;
        this.episode = episode;
    }

    /** Lists the qualities found; the chosen one is cast, goes to the player sheet or plays. */
    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        MovieStreamController.listQualities(viewHolder.outer.context, qualities, new ServerPickerDialogListener(this, episode, qualities));
    }

    @Override
    public void onError() {
        Toast.makeText(viewHolder.outer.context, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
