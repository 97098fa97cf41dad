package app.listeners2;

import presenter.MediaDialogPresenter;

/**
 * The quality callback of a latest-episodes row (ChannelAdapter): the row it plays for, which the
 * player sheet's rows (StreamQualityClickListener, DownloadQualityClickListener) reach through
 * viewHolder. What the row does with the loaded qualities comes with the row's own play flow.
 */
public abstract class EpisodeHolder implements MediaDialogPresenter.MediaDialogCallback {
    public final ChannelAdapter.EpisodeViewHolder viewHolder;

    protected EpisodeHolder(ChannelAdapter.EpisodeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
