/*
 * Turns a choice in a list dialog into playback of one stream link; in both branches the tapped
 * index i selects the link. A non-empty source and app name from that link are first copied into
 * ApiConfig's static fields. Then a route is chosen: embed links open EmbedActivity, and
 * resolvable links go to a MediaDialogPresenter with a callback attached. Other links show a
 * bottom sheet of player choices when playerMode is 1, or else start playback directly. The
 * details branch also checks a cast session and builds an EasyPlex key from the first episode of
 * the first season.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.applovin.impl.gy_2;
import com.applovin.impl.lz_2;
import com.applovin.impl.ou_2;
import com.facebook.appevents.f_2;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.genres.Genre;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;

import app.listeners2.DetailsFragment;
import adapters.EasyPlexOptionClickListener;
import adapters.StreamSelectListener;
import adapters.VlcOptionClickListener;
import adapters.WebCastOptionClickListener;
import api.ApiService;
import app.details.SourceClickListener;
import app.misc.ApiConfig;
import app.misc.SeriesDialogClickListener;
import app.playback.EasyPlexIntentBuilder;
import presenter.MediaDialogPresenter;
import ke.CommentListResponse;
import app.servers.ServerGroup;
import app.streams.StreamLink;
import app.streams.StreamSource;
import window.WindowUtils;
import utils.ReactiveUtils;

/**
 * Serves two dialogs, chosen by type. Type 0 is the movie link picker: owner is a SourceCallback,
 * item a CommentListResponse and extra a History. Any other type is the details list: owner is a
 * DetailsItemHolder, item a Media and extra a CastSession, which may be null.
 */
public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object item;
    public final Object extra;

    public StreamChoiceClickListener(Object owner, Object item, Object extra, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        Object owner = this.owner;
        Object extra = this.extra;
        Object item = this.item;
        switch (type) {
            case 0: {
                MovieStreamController.StreamLoader.SourceCallback choiceObserver = (MovieStreamController.StreamLoader.SourceCallback) owner;
                // Throws NullPointerException at once if owner is null; it has no other effect.
                choiceObserver.getClass();
                CommentListResponse commentListResponse = (CommentListResponse) item;
                // A null or empty source leaves ApiConfig.currentSource at whatever an earlier
                // pick stored, so the value can carry over between choices.
                if (!(((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getSource() == null || ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getSource().isEmpty())) {
                    ApiConfig.currentSource = ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getSource();
                }
                // The same rule applies to appName: only a non-empty value overwrites the shared
                // static.
                if (!(((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getAppName() == null || ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getAppName().isEmpty())) {
                    ApiConfig.appName = ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getAppName();
                }
                // embed is checked before resolvable, so a link with both flags set to 1 still
                // opens EmbedActivity.
                int embed = ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getEmbed();
                MovieStreamController.StreamLoader streamLoader = choiceObserver.loader;
                if (embed == 1) {
                    // EmbedActivity gets only the raw link under the extra key link; the History
                    // is not passed.
                    Intent intent = new Intent(streamLoader.outer.context, EmbedActivity.class);
                    intent.putExtra("link", ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getLink());
                    streamLoader.outer.context.startActivity(intent);
                    return;
                }
                int resolvable = ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getResolvable();
                History history = (History) extra;
                if (resolvable == 1) {
                    MovieStreamController movieStreamController = streamLoader.outer;
                    // Each resolvable pick replaces the controller's presenter with a new one, and
                    // the callback below is set on that new instance.
                    movieStreamController.dialogPresenter = new MediaDialogPresenter(movieStreamController.context);
                    ApiService apiService = movieStreamController.apiService;
                    // resolverKey is static and is refreshed only when the settings hold a stream
                    // key and ReactiveUtils.isRestricted returns false; otherwise its previous
                    // value stays.
                    if (apiService.getSettings().getStreamKey() != null && !ReactiveUtils.isRestricted(apiService)) {
                        MediaDialogPresenter.resolverKey = lz_2.f(apiService, movieStreamController.dialogPresenter);
                    }
                    MediaDialogPresenter presenter = movieStreamController.dialogPresenter;
                    String str = ApiConfig.serverUrl;
                    presenter.getClass();
                    // baseUrl is static and is written through the class; the getClass call above
                    // only guards against a null presenter.
                    MediaDialogPresenter.baseUrl = str;
                    MediaDialogPresenter resolvingPresenter = movieStreamController.dialogPresenter;
                    // The callback is attached before resolve is called, so the response, the
                    // History and index i are in place for whatever resolve reports back.
                    resolvingPresenter.callback = new QualitySelectionCallback(choiceObserver, commentListResponse, history, i);
                    resolvingPresenter.resolve(((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getLink());
                } else if (streamLoader.outer.apiService.getSettings().getPlayerMode() == 1) {
                    Dialog dialog = new Dialog(streamLoader.outer.context);
                    WindowManager.LayoutParams params = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                    f_2.e(dialog, params);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the window
                    // from the bottom edge.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Every row gets the same response, index and dialog; only the easyplex row
                    // also receives the History.
                    vlcLayout.setOnClickListener(new VlcChoiceClickListener(choiceObserver, commentListResponse, i, dialog));
                    mxPlayerLayout.setOnClickListener(new DialogActionListener2(choiceObserver, commentListResponse, i, dialog, 1));
                    webCastLayout.setOnClickListener(new ActionClickListener5(choiceObserver, commentListResponse, i, dialog, 1));
                    easyplexLayout.setOnClickListener(new ActionClickListener7(choiceObserver, commentListResponse, history, i, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // Any other player mode plays the tapped link of the first source straight
                    // away.
                    MovieStreamController.StreamLoader.playEpisode(streamLoader, commentListResponse, history, i, ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(i)).getLink());
                }
                return;
            }
            default: {
                DetailsFragment.DetailsItemHolder detailsItemHolder = (DetailsFragment.DetailsItemHolder) owner;
                detailsItemHolder.getClass();
                Media media = (Media) item;
                // Every lookup in this branch reads season 0 and its episode 0 of the Media; i
                // again indexes that episode's links.
                if (!(((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getSource() == null || ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getSource().isEmpty())) {
                    ApiConfig.currentSource = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getSource();
                }
                if (!(((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getAppName() == null || ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getAppName().isEmpty())) {
                    ApiConfig.appName = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getAppName();
                }
                // These values are read before the embed check, so they are computed on every
                // path, the embed path included.
                String seasonId = String.valueOf(((ServerGroup) media.getSeasons().get(0)).getId());
                Integer sourceNumber = ou_2.f((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0));
                String episodeName = ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getName();
                String episodeId = String.valueOf(((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                String seasonNumber = ((ServerGroup) media.getSeasons().get(0)).getNumber();
                // currentSeason equals seasonNumber, and currentEpisodeId equals episodeId; each
                // fills a separate parameter of the key builder.
                String currentSeason = ((ServerGroup) media.getSeasons().get(0)).getNumber();
                String currentEpisodeId = String.valueOf(((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                String poster = ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getStillPath();
                // Float.parseFloat throws NumberFormatException for a non-numeric vote average and
                // NullPointerException for a null one, before any route is chosen.
                float rating = Float.parseFloat(((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getVoteAverage());
                String server = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getServer();
                String title = f_2.c("S0", seasonNumber, "E")
                        .append(((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber()).append(" : ")
                        .append(((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getName()).toString();
                String mediaPoster = media.getPosterPath();
                Integer status = ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getStatus();
                Integer position = ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getStartMarker();
                // The link's hls value, passed to both the easyplex row listener and the key
                // builder.
                int format = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getHls();
                // Keeps the name of the last genre in the list
                for (Genre next : media.getGenres()) {
                    // genreName is a fragment field read later by the key builder; with an empty
                    // genre list it keeps its earlier value.
                    detailsItemHolder.fragment.genreName = next.getName();
                }
                // As in the movie branch, embed takes priority over resolvable.
                if (((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getEmbed() == 1) {
                    Intent intent = new Intent(detailsItemHolder.fragment.context, EmbedActivity.class);
                    intent.putExtra("link", ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getLink());
                    detailsItemHolder.fragment.context.startActivity(intent);
                    return;
                }
                int resolvable = ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getResolvable();
                // May be null; it is consulted only for links that are neither embed nor
                // resolvable, and resolvable links pass it on to StreamSelectListener.
                CastSession castSession = (CastSession) extra;
                if (resolvable == 1) {
                    MediaDialogPresenter presenter = detailsItemHolder.fragment.presenter;
                    // Unlike the movie branch, the fragment's existing presenter is reused; its
                    // callback is replaced before resolve is called.
                    presenter.callback = new StreamSelectListener(detailsItemHolder, castSession, media, i);
                    presenter.resolve(((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getLink());
                } else if (castSession == null || !castSession.isConnected()) {
                    if (detailsItemHolder.fragment.apiService.getSettings().getPlayerMode() == 1) {
                        Dialog dialog = new Dialog(detailsItemHolder.fragment.context);
                        WindowManager.LayoutParams params = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                        f_2.e(dialog, params);
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // Only the easyplex row takes the full set of values gathered above; the
                        // other rows take just the holder, media, index and dialog.
                        vlcLayout.setOnClickListener(new VlcOptionClickListener(detailsItemHolder, media, i, dialog));
                        mxPlayerLayout.setOnClickListener(new SourceClickListener(i, 1, detailsItemHolder, media, dialog));
                        webCastLayout.setOnClickListener(new WebCastOptionClickListener(detailsItemHolder, media, i, dialog));
                        easyplexLayout.setOnClickListener(new EasyPlexOptionClickListener(detailsItemHolder, media, server, title, i, poster, sourceNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, episodeId, format, mediaPoster, status, position, rating, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new SeriesDialogClickListener(dialog, 1));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        // Returning here keeps the direct-play code below from also running.
                        return;
                    }
                    DetailsFragment detailsFragment = detailsItemHolder.fragment;
                    // The key is stored on the fragment before launch. The literal "1" and the
                    // null slots are fixed on this path, and the three DRM values come straight
                    // from the tapped link.
                    detailsFragment.easyplexKey = EasyPlexIntentBuilder.create(media.getId(), null, server, "1", title,
                            ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getLink(), poster, null,
                            sourceNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, null, episodeId, media.getPremium(), format, media.getImdbId(), mediaPoster, status, position,
                            detailsFragment.genreName, media.getName(), rating,
                            ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getDrmUuid(),
                            ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getDrmLicenseUri(),
                            ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getDrm());
                    // The player receives the key under easyplex_media_key and the whole Media
                    // under movie.
                    Intent intent = new Intent(detailsItemHolder.fragment.context, EasyPlexMainPlayer.class);
                    intent.putExtra("easyplex_media_key", detailsItemHolder.fragment.easyplexKey);
                    intent.putExtra("movie", media);
                    detailsItemHolder.fragment.context.startActivity(intent);
                } else {
                    // A connected cast session receives the tapped link together with the Media.
                    detailsItemHolder.castMedia(media, ((StreamLink) ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLinks().get(i)).getLink());
                }
                return;
            }
        }
    }
}
