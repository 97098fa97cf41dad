/*
 * Turns a tap in the series server dialog into playback. onClick reads the adapter's context and
 * ApiService, then walks the media to the first season, its first episode, and the link at the
 * tapped index. It updates the shared ApiConfig values, builds the episode title and vote average,
 * and picks one of three branches. The resolvable branch keeps a new presenter on the adapter and
 * sets an AdsHelperSource as its listener before resolve is called. The other two branches finish
 * at once.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.applovin.impl.lz_2;
import com.applovin.impl.ou_2;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.genres.Genre;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;

import api.ApiService;
import app.misc.ApiConfig;
import app.playback.EasyPlexIntentBuilder;
import app.servers.ServerGroup;
import app.streams.StreamLink;
import app.streams.StreamSource;
import presenter.MediaDialogPresenter;
import utils.ReactiveUtils;

/**
 * Plays the link picked in the in-player series list's server dialog: link number which of the
 * first episode of the first season, the list the dialog rows were built from. As in
 * PlayerMoviesAdapter.playMedia, embed links open EmbedActivity, resolvable links go through the
 * resolver first, and the others play in the current player.
 */
public final class SeriesLinkClickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the context and ApiService, and holds genreName and sourceHelper, which this
     * listener overwrites.
     */
    public final PlayerMoviesAdapter adapter;
    public final Media media;

    public SeriesLinkClickListener(PlayerMoviesAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = adapter.context;
        ApiService service = adapter.configStore;
        // get(0) here and at the next line needs at least one season and one episode. which must
        // follow the order of getLinks(), or the wrong link plays.
        ServerGroup season = media.getSeasons().get(0);
        StreamSource episode = season.getEpisodes().get(0);
        StreamLink link = episode.getLinks().get(which);
        // The shared source and app name change only for non-empty values, as in playMedia.
        if (link.getSource() != null && !link.getSource().isEmpty()) {
            ApiConfig.currentSource = link.getSource();
        }
        if (link.getAppName() != null && !link.getAppName().isEmpty()) {
            ApiConfig.appName = link.getAppName();
        }
        // Leaves genreName set to the last genre's name. With no genres it keeps its earlier
        // value, which the direct-play branch passes on.
        for (Genre genre : media.getGenres()) {
            adapter.genreName = genre.getName();
        }
        // Season 2, episode 5 named "Pilot" gives "S02E5 : Pilot"; season 12 gives "S012E5 :
        // Pilot".
        String title = "S0" + season.getNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        // Parsed before any branch runs, so a null or non-numeric vote average throws even for an
        // embed link.
        float voteAverage = Float.parseFloat(episode.getVoteAverage());
        // Embed is checked first, so a link flagged both embed and resolvable opens EmbedActivity.
        // The last branch casts the context to EasyPlexMainPlayer.
        if (link.getEmbed() == 1) {
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", link.getLink());
            context.startActivity(intent);
        } else if (link.getResolvable() == 1) {
            // Each tap replaces the adapter's earlier presenter.
            adapter.sourceHelper = new MediaDialogPresenter(context);
            // Without a resolver key, or when restricted, the static key keeps its previous value.
            if (service.getSettings().getResolverKey() != null && !ReactiveUtils.isRestricted(service)) {
                MediaDialogPresenter.resolverKey = lz_2.f(service, adapter.sourceHelper);
            }
            MediaDialogPresenter.baseUrl = ApiConfig.serverUrl;
            adapter.sourceHelper.listener = new AdsHelperSource(adapter, media, link.getServer(), title,
                    episode.getStillPath(), ou_2.f(episode), season.getNumber(), String.valueOf(episode.getId()),
                    String.valueOf(season.getId()), episode.getName(), season.getNumber(),
                    String.valueOf(episode.getId()), link.getLinkType(), media.getPosterPath(),
                    episode.getStartMarker(), episode.getEndMarker(), voteAverage, link.getSubtitles(),
                    link.getPosterUrl(), link.getLinkFlag());
            adapter.sourceHelper.resolve(link.getLink());
        } else {
            ((EasyPlexMainPlayer) context).loadMedia(EasyPlexIntentBuilder.create(media.getId(), null,
                    link.getServer(), "1", title, link.getLink(), episode.getStillPath(), null, ou_2.f(episode),
                    season.getNumber(), String.valueOf(episode.getId()), String.valueOf(season.getId()),
                    episode.getName(), season.getNumber(), null, String.valueOf(episode.getId()),
                    media.getPremium(), link.getLinkType(), media.getYear(), media.getPosterPath(),
                    episode.getStartMarker(), episode.getEndMarker(),
                    adapter.genreName, media.getName(), voteAverage, link.getSubtitles(), link.getPosterUrl(),
                    link.getLinkFlag()));
        }
    }
}
