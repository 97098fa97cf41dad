package app.details;

import android.content.DialogInterface;
import android.content.Intent;

import com.applovin.impl.lz_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.ui.player.activities.EmbedActivity;

import api.ApiService;
import app.misc.ApiConfig;
import dialogs.MediaDialogPresenter;
import helpers.ReactiveUtils;
import streaming.StreamLink;
import streaming.StreamSource;

/**
 * Handles a pick from the stream list. which indexes streams.getVideos().
 */
public final class StreamSelectListener implements DialogInterface.OnClickListener {
    public final EpisodeListFragment.EpisodeHolder holder;
    public final StreamSource streams;
    public final CastSession castSession;
    public final int position;

    public StreamSelectListener(EpisodeListFragment.EpisodeHolder holder, StreamSource streams, CastSession castSession , int position) {
        this.holder = holder;
        this.streams = streams;
        this.castSession = castSession;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Header and user agent go into ApiConfig statics only when non-empty. An empty value
        // keeps whatever an earlier pick stored.
        if (((StreamLink) streams.getVideos().get(which)).getHeader() != null && !((StreamLink) streams.getVideos().get(which)).getHeader().isEmpty()) {
            ApiConfig.customHeader = ((StreamLink) streams.getVideos().get(which)).getHeader();
        }
        if (((StreamLink) streams.getVideos().get(which)).getUserAgent() != null && !((StreamLink) streams.getVideos().get(which)).getUserAgent().isEmpty()) {
            ApiConfig.customUserAgent = ((StreamLink) streams.getVideos().get(which)).getUserAgent();
        }

        // Order matters: embed links first, then links that need resolving, then an active cast
        // session, then the external-player setting (1), and otherwise the built-in player.
        if (((StreamLink) streams.getVideos().get(which)).getEmbed() == 1) {
            Intent embedIntent = new Intent(holder.outer.context, EmbedActivity.class);
            embedIntent.putExtra("link", ((StreamLink) streams.getVideos().get(which)).getLink());
            holder.outer.context.startActivity(embedIntent);
        } else if (((StreamLink) streams.getVideos().get(which)).getNeedResolve() == 1) {
            holder.outer.dialogPresenter = new MediaDialogPresenter(holder.outer.context);
            ApiService apiService = holder.outer.apiService;
            // The ads helper is attached only when a resolver key exists and ReactiveUtils does
            // not report a restriction.
            if (!(apiService.getSettings().getResolverKey() == null || ReactiveUtils.isRestricted(apiService))) {
                MediaDialogPresenter.adsHelper = lz_2.f(apiService, holder.outer.dialogPresenter);
            }
            MediaDialogPresenter.serverUrl = ApiConfig.serverUrl;
            // The callback is set before extract is called, so results reported during extraction
            // reach it.
            holder.outer.dialogPresenter.callback =new StreamDialogState(holder, streams, which);
            holder.outer.dialogPresenter.extract(((StreamLink) streams.getVideos().get(which)).getLink());
        } else if (this.castSession != null && this.castSession.isConnected()) {
            holder.startCasting(streams , castSession, ((StreamLink) streams.getVideos().get(which)).getLink());
        } else if (holder.outer.apiService.getSettings().getPlayerChoice() == 1) {
            holder.playInExternalPlayer(streams, this.position, ((StreamLink) streams.getVideos().get(which)).getLink());
        } else {
            holder.playInPlayer(this.position, ((StreamLink) streams.getVideos().get(which)).getLink() , streams, ((StreamLink) streams.getVideos().get(which)));
        }
    }
}
