/*
 * Click handler for a source row in a dialog: it plays the stored episode at its stored position
 * with the episode's own link, then hides the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.model.episode.LatestEpisodes;

public final class EpisodeSourceClickListener implements View.OnClickListener {
    public final ChannelAdapter.EpisodeViewHolder presenter;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    public final int position;

    public EpisodeSourceClickListener(ChannelAdapter.EpisodeViewHolder presenter, LatestEpisodes episode, int position, Dialog dialog) {
        this.presenter = presenter;
        this.episode = episode;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ChannelAdapter.EpisodeViewHolder presenter = this.presenter;
        presenter.playEpisode(this.position, this.episode, this.episode.getLink());
        // hide() keeps the dialog object so it can be shown again, which dismiss() would not.
        this.dialog.hide();
    }
}
