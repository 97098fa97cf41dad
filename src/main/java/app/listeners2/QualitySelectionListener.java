package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;

import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.player.activities.EmbedActivity;

import app.misc.ApiConfig;
import app.streams.StreamLink;
import ke.CommentListResponse;
import presenter.MediaDialogPresenter;

/**
 * The server chosen in a latest anime episode's server list (StreamLinkObserver, with the
 * settings' quality chooser on): opened with the server's headers, an embed page in the embedded
 * player, a page the resolver reads first gives its qualities (ListHolder), a stream plays on the
 * cast session when one is connected, else in the built-in player.
 */
public final class QualitySelectionListener implements DialogInterface.OnClickListener {
    public final StreamLinkObserver observer;
    public final CommentListResponse response;
    public final LatestEpisodes episode;

    public QualitySelectionListener(StreamLinkObserver observer, CommentListResponse response, LatestEpisodes episode) {
        this.observer = observer;
        this.response = response;
        this.episode = episode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FeaturedAdapter.HolderInner holder = observer.parentHolder;
        StreamLink link = response.getSources().get(0).getLinks().get(which);
        if (link.getSource() != null && !link.getSource().isEmpty()) {
            ApiConfig.currentSource = link.getSource();
        }
        if (link.getAppName() != null && !link.getAppName().isEmpty()) {
            ApiConfig.appName = link.getAppName();
        }
        holder.outer.episodeName = episode.getEpisodeName();
        com.google.android.gms.cast.framework.CastSession castSession = androidx.activity.b_2.e(holder.outer.context);
        if (link.getEmbed() == 1) {
            holder.outer.context.startActivity(new Intent(holder.outer.context, EmbedActivity.class).putExtra("link", link.getLink()));
        } else if (link.getResolvable() == 1) {
            MediaDialogPresenter resolver = new MediaDialogPresenter(holder.outer.context);
            resolver.listener = new ListHolder(holder, episode);
            resolver.resolve(link.getLink());
        } else if (castSession != null && castSession.isConnected()) {
            FeaturedAdapter.HolderInner.castEpisode(holder, episode, link.getLink());
        } else {
            FeaturedAdapter.HolderInner.playEpisode(holder, episode, link.getLink());
        }
    }
}
