package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.cast.ExpandedControlsActivity;

import app.playback.EasyPlexIntentBuilder;
import app.streams.StreamLink;
import app.streams.StreamSource;

/**
 * The home screen's continue-watching row (HomeFragment2.carouselAdapter): one row (StreamLoader)
 * per watched title (items are set from outside, newest first), with how far it was watched (its
 * resume record in historyDao). A tap plays the title behind the gates a free user meets (the
 * premium dialog, the web-view ad, the watch-an-ad dialog); a long press toasts its name.
 */
public class MovieStreamController extends RecyclerView.Adapter<MovieStreamController.StreamLoader> {

    /** The rows' history entries. */
    public java.util.List<History> items;
    /** The resume records kept on the device. */
    public app.database.HistoryDao historyDao;

    public final Context context;
    /** The signed-in user, whose resume records the rows show. */
    public final app.managers.AuthManager authManager;
    /** Loads the movies and series that the rows reopen. */
    public app.repository.MediaRepository mediaRepository;
    /** Loads the anime that the rows reopen. */
    public app.repository.MediaRepository animeRepository;
    /** The settings manager (the API key the movie request sends). */
    public api.ApiService apiService;
    /** The app's preferences ("main_account": whose history the rows show), set with mediaRepository. */
    public android.content.SharedPreferences sharedPreferences;
    /** The rows' background work (history updates), cleared with the list. */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /** The rows' rewarded ads, one per network that keeps a loaded ad (the settings name which). */
    public com.applovin.mediation.ads.MaxRewardedAd maxRewardedAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public com.wortise.ads.rewarded.RewardedAd wortiseRewardedAd;
    /** Finds the streams of a movie server whose link must be resolved first (ServerChoiceListener), made anew per pick. */
    public presenter.MediaDialogPresenter dialogPresenter;
    /** The web-view pre-roll ad (AdCountDownTimer): whether its page is loaded, and its running timer. */
    public boolean adWebViewLoaded;
    public android.os.CountDownTimer adTimer;
    /** Told when a row's watch-an-ad prompt closes: the web-view ad's timer, if one runs, is stopped. */
    public movies.MovieDetailsCallback detailsCallback = () -> {
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
        adWebViewLoaded = false;
    };

    public MovieStreamController(Context context) {
        this(context, null);
    }

    public MovieStreamController(Context context, app.managers.AuthManager authManager) {
        this.context = context;
        this.authManager = authManager;
    }

    @androidx.annotation.NonNull
    @Override
    public StreamLoader onCreateViewHolder(@androidx.annotation.NonNull android.view.ViewGroup parent, int viewType) {
        return new StreamLoader(this, app.databinding.ItemVideoEpisodeBinding.inflate(
                android.view.LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull StreamLoader holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Loads the rewarded ad of the network the settings name, which a row's watch-an-ad button
     * shows (DialogActionClickListener); Vungle, Unity Ads and Audience Network load theirs when
     * the button is pressed. row is the row the AdMob ad is loaded for.
     */
    public void loadRewardedAds(StreamLoader row) {
        com.quareto.data.model.settings.Settings settings = apiService.getSettings();
        String network = settings.getRewardedAdNetwork();
        if (context.getString(R.string.admob).equals(network)) {
            com.google.android.gms.ads.rewarded.RewardedAd.load(context, settings.getRewardedAdUnitId(),
                    new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedAdLoader(row));
        } else if (context.getString(R.string.applovin).equals(network)) {
            maxRewardedAd = com.applovin.mediation.ads.MaxRewardedAd.getInstance(settings.getApplovinRewardUnitId(), (Activity) context);
            maxRewardedAd.loadAd();
        } else if (context.getString(R.string.ironsource).equals(network)) {
            com.ironsource.mediationsdk.IronSource.init(context, settings.getIronsourceAppKey(),
                    com.ironsource.mediationsdk.IronSource.AD_UNIT.REWARDED_VIDEO);
            com.ironsource.mediationsdk.IronSource.loadRewardedVideo();
        } else if (context.getString(R.string.appodeal).equals(network)) {
            com.appodeal.ads.Appodeal.initialize(context, settings.getAppodealAppKey(),
                    com.appodeal.ads.Appodeal.REWARDED_VIDEO, new InitializationCallback());
        } else if (context.getString(R.string.wortise).equals(network)) {
            wortiseRewardedAd = new com.wortise.ads.rewarded.RewardedAd(context, settings.getWortiseRewardUnitId());
            wortiseRewardedAd.loadAd();
        }
    }

    /**
     * Casts a stream of a row's title to the connected Chromecast: the receiver's queue becomes
     * this one item, which plays at once, and the expanded controls open. response, anchor (the
     * row's view the cast was started from) and history say which row it came from.
     */
    public static void startCastPlayback(MovieStreamController controller, ke.CommentListResponse response, String url,
                                         CastSession session, View anchor, History history) {
        StreamSource episode = response != null && response.getSources() != null && !response.getSources().isEmpty()
                ? response.getSources().get(0) : null;
        castNow(controller.context, castInfo(url, episode, history != null ? history.getTitle() : null,
                history != null ? history.getPosterPath() : null), session);
    }

    /**
     * What a cast item shows, in MediaMetadata as the details screens put it: the episode's name
     * (without one, the title's) as its title, the title it belongs to, and the episode's still
     * (else the title's poster) as its image.
     */
    public static MediaInfo castInfo(String url, StreamSource episode, String title, String poster) {
        com.google.android.gms.cast.MediaMetadata metadata =
                new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, episode != null ? episode.getName() : title);
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, title);
        String image = episode != null && episode.getStillPath() != null ? episode.getStillPath() : poster;
        if (image != null) {
            metadata.addImage(new com.google.android.gms.common.images.WebImage(android.net.Uri.parse(image)));
        }
        return new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
    }

    /** Casts info: the receiver's queue becomes this one item, which plays at once, and the expanded controls open. */
    public static void castNow(Context context, MediaInfo info, CastSession session) {
        RemoteMediaClient client = session.getRemoteMediaClient();
        if (client == null) {
            Toast.makeText(context, R.string.cast_no_media_client, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaQueueItem item = new MediaQueueItem.Builder(info)
                .setAutoplay(true)
                .build();
        client.queueLoad(new MediaQueueItem[]{item}, 0, 0, null);
        Intent controls = new Intent(context, ExpandedControlsActivity.class);
        if (!(context instanceof Activity)) {
            controls.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(controls);
    }

    /** One row of the list; outer is the list it belongs to. */
    public static class StreamLoader extends RecyclerView.ViewHolder {
        public final MovieStreamController outer;
        /** The row's poster and progress views (item_video_episode.xml). */
        public final app.databinding.ItemVideoEpisodeBinding binding;

        public StreamLoader(MovieStreamController outer, View itemView) {
            this(outer, app.databinding.ItemVideoEpisodeBinding.bind(itemView));
        }

        /** How many rows were made (the Appodeal initialisation callback reads it). */
        public static int counter;

        public StreamLoader(MovieStreamController outer, app.databinding.ItemVideoEpisodeBinding binding) {
            super(binding.getRoot());
            counter++;
            this.outer = outer;
            this.binding = binding;
        }

        /** Shows a history entry: its poster, its progress, a tap playing it and a long press naming it. */
        public void bind(History history) {
            Media media = history.media;
            app.misc.AppUtils.loadImage(outer.context, media != null ? media.getPosterPath() : null, binding.imageView);
            com.quareto.data.model.media.Resume resume = outer.historyDao == null || history.getId() == null ? null
                    : outer.historyDao.findById(Integer.parseInt(history.getId())).getValue();
            binding.progressLayout.setVisibility(View.GONE);
            binding.timeRemaining.setVisibility(View.VISIBLE);
            new ResumeProgressListener(this).a(resume);
            itemView.setOnClickListener(v -> play(history));
            itemView.setOnLongClickListener(new HistoryLongClickListener(this, history));
        }

        /**
         * A tap on the row: a premium user plays at once; a free user meets the premium dialog for a
         * premium title, else the ad the settings ask for (the web-view ad's countdown, or the
         * watch-an-ad dialog), else plays.
         */
        public void play(History history) {
            Context context = outer.context;
            com.quareto.data.model.settings.Settings settings = outer.apiService.getSettings();
            Media media = history.media;
            if (com.applovin.impl.lz_2.c(outer.authManager) == 1) {
                playFromHistory(history);
            } else if (media != null && media.getPremium() == 1) {
                app.misc.AppDialogs.showPremiumDialog(context);
            } else if (settings.getWebViewAds() == 1) {
                android.app.Dialog dialog = new android.app.Dialog(context);
                dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.episode_webview);
                dialog.setCancelable(false);
                outer.adTimer = new AdCountDownTimer(this, dialog, history).start();
                dialog.show();
            } else if (settings.getAdsUnlock() == 1) {
                outer.loadRewardedAds(this);
                android.app.Dialog dialog = new android.app.Dialog(context);
                dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.watch_to_unlock);
                dialog.setCancelable(false);
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(
                        new DialogActionClickListener(this, history, dialog, 0));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                    dialog.dismiss();
                    context.startActivity(new Intent(context, com.quareto.ui.settings.SettingsActivity.class));
                });
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            } else {
                playFromHistory(history);
            }
        }

        /**
         * Plays the row's title once its gate (an ad) is passed. A movie's servers go to
         * ServerChoiceListener (an embed page, a link the resolver turns into qualities for
         * QualitySelectionCallback3, or a direct stream): with several servers, when the settings
         * ask for the server dialog, the user picks one of them as "server - lang" (the rows follow
         * the videos' order); else the first plays (its resolver's qualities go to QualityCallback).
         * A movie whose stream only the history holds plays in the built-in player; a watched
         * episode has its links loaded and played (a series' Entry, an anime's SourceCallback); a
         * series or an anime without one reopens on its details screen.
         */
        public void playFromHistory(History history) {
            Context context = outer.context;
            Media media = history.media;
            java.util.List<app.media.MediaItem2> videos = media == null ? null : media.getVideos();
            if ("0".equals(history.type) && videos != null && !videos.isEmpty()) {
                ServerChoiceListener chooser = new ServerChoiceListener(new LoadCallback(this, history), media,
                        androidx.activity.b_2.e(context), history);
                chooseServer(this, videos, chooser, new QualityCallback(chooser.callback, chooser.castSession, media));
                return;
            }
            if (("1".equals(history.type) || "anime".equals(history.type)) && history.episodeId != null) {
                // SourceCallback's steps hold no cast session: with one connected an anime episode goes the series' way (Entry casts).
                CastSession session = androidx.activity.b_2.e(context);
                outer.disposables.add(outer.mediaRepository.api.getEpisodeStream(history.episodeId)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe("anime".equals(history.type) && (session == null || !session.isConnected()) ? new SourceCallback(this, history)
                                        : new Entry(this, history, session),
                                error -> Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()));
                return;
            }
            boolean playable = media != null && (media.getLink() != null
                    || (videos != null && !videos.isEmpty()));
            if ("0".equals(history.type) && playable) {
                app.misc.AppUtils.playMedia(context, media, outer.apiService, outer.authManager, null, false);
                return;
            }
            Class<?> screen = "1".equals(history.type) ? com.quareto.ui.seriedetails.SerieDetailsActivity.class
                    : "anime".equals(history.type) ? com.quareto.ui.animes.AnimeDetailsActivity.class
                    : com.quareto.ui.moviedetails.MovieDetailsActivity.class;
            Intent intent = new Intent(context, screen).putExtra("movie", media);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * With several servers (a movie's videos, an episode's links), when the settings ask for the
         * server dialog, lets the user pick one as "server - lang" for pick (the rows follow the
         * servers' order); false when there is no dialog to show.
         */
        static boolean showServers(StreamLoader loader, java.util.List<? extends app.media.MediaItem2> servers,
                                   android.content.DialogInterface.OnClickListener pick) {
            if (servers.size() < 2 || loader.outer.apiService.getSettings().getServerDialogSelection() != 1) {
                return false;
            }
            String[] names = new String[servers.size()];
            for (int i = 0; i < servers.size(); i++) {
                names[i] = servers.get(i).getServer() + " - " + servers.get(i).getLang();
            }
            new androidx.appcompat.app.AlertDialog.Builder(loader.outer.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.movie_choose_server)
                    .setCancelable(true)
                    .setItems(names, pick)
                    .show();
            return true;
        }

        /**
         * Plays a row's title from its servers: the one picked (showServers), else the first: a
         * link the resolver reads gives its qualities to firstQualities, any other goes to pick.
         */
        static void chooseServer(StreamLoader loader, java.util.List<? extends app.media.MediaItem2> servers,
                                 android.content.DialogInterface.OnClickListener pick,
                                 presenter.MediaDialogPresenter.MediaDialogCallback firstQualities) {
            MovieStreamController outer = loader.outer;
            if (showServers(loader, servers, pick)) {
                return;
            }
            if (servers.get(0).getEmbed() != 1 && servers.get(0).getExtractable() == 1) {
                outer.dialogPresenter = new presenter.MediaDialogPresenter(outer.context);
                if (outer.apiService.getSettings().getStreamKey() != null && !utils.ReactiveUtils.isRestricted(outer.apiService)) {
                    presenter.MediaDialogPresenter.resolverKey = com.applovin.impl.lz_2.f(outer.apiService, outer.dialogPresenter);
                }
                presenter.MediaDialogPresenter.serverUrl = app.misc.ApiConfig.serverUrl;
                outer.dialogPresenter.callback = firstQualities;
                outer.dialogPresenter.extract(servers.get(0).getLink());
            } else {
                pick.onClick(null, 0);
            }
        }

        /**
         * Casts a stream (url) of the row's movie: a popup on the row offers play now, play next
         * (while the receiver holds the app's queue) and add to queue (CastMenuItemClickListener).
         */
        public static void castMovie(StreamLoader loader, CastSession session, String url, Media media) {
            RemoteMediaClient client = session.getRemoteMediaClient();
            castqueue.CastQueueManager queueManager = castqueue.CastQueueManager.getInstance(loader.outer.context);
            popup.PopupMenuHelper popup = new popup.PopupMenuHelper(loader.outer.context, loader.binding.imageView);
            popup.getMenuInflater().inflate(queueManager.detached || queueManager.queue.isEmpty()
                    ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.menu);
            popup.listener = new CastMenuItemClickListener(loader, castInfo(url, null, media.getDisplayTitle(), media.getPosterPath()), client, url, media);
            popup.show();
        }

        /**
         * Plays a stream (url) of the row's movie in the built-in player, with the server at
         * position of its videos (its name, hls and DRM), when it has one there.
         */
        public static void playMovie(StreamLoader loader, Media media, int position, History history, String url) {
            Context context = loader.outer.context;
            app.media.MediaItem2 video = media.getVideos() != null && position < media.getVideos().size()
                    ? media.getVideos().get(position) : null;
            String genre = media.getGenres() == null || media.getGenres().isEmpty() ? null : media.getGenres().get(0).getName();
            EasyPlexIntentBuilder builder = EasyPlexIntentBuilder.create(
                    media.getId(), null, video != null ? video.getServer() : null, "0", media.getTitle(), url,
                    media.getBackdropPath(), null, null, null, null, null, null, null, null, null, media.getPremium(),
                    video != null ? video.getHls() : 0, media.getOverview(), media.getPosterPath(), media.getRuntime(),
                    media.getIntroTime(), genre, null, media.getVoteAverage(), video != null ? video.getDrmUuid() : null,
                    video != null ? video.getDrmLicenseUri() : null, video != null ? video.getDrm() : 0);
            Intent intent = builder.toIntent(context);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * Plays a row's episode in the built-in player from url (the quality picked of its link at
         * position), with its season and the episode after it: the episode is the first entry of
         * response, the title the history entry's.
         */
        public static void playEpisode(StreamLoader loader, ke.CommentListResponse response, History history,
                                       int position, String url) {
            StreamSource episode = response.getSources().get(0);
            StreamLink link = position < episode.getLinks().size() ? episode.getLinks().get(position) : null;
            app.misc.AppUtils.startEpisodePlayer(loader.outer.context, history.media, null, null, episode, link, url, history.type);
        }

        /**
         * A watched episode's links (the answer to the row's request: the episode is the first
         * entry), one of which plays: with several, when the settings ask for the server dialog,
         * the user picks one as "server - lang"; else the first plays (StreamDialogClickListener).
         */
        public static final class Entry implements io.reactivex.rxjava3.functions.Consumer<ke.CommentListResponse> {
            public final StreamLoader loader;
            public final History history;
            public final CastSession castSession;

            public Entry(StreamLoader loader, History history, CastSession castSession) {
                this.loader = loader;
                this.history = history;
                this.castSession = castSession;
            }

            @Override
            public void accept(ke.CommentListResponse response) {
                StreamDialogClickListener pick = new StreamDialogClickListener(this, response, castSession, history);
                if (!showServers(loader, response.getSources().get(0).getLinks(), pick)) {
                    pick.onClick(null, 0);
                }
            }
        }

        /**
         * The row's answer to the request for its episode's sources, through which the dialog
         * that plays their first link (ResolveDialogListener, ViewActionListener kind 0) reaches
         * the row (this$1).
         */
        public static final class SourcesCallback {
            public final StreamLoader this$1;

            public SourcesCallback(StreamLoader loader) {
                this.this$1 = loader;
            }
        }

        /**
         * A watched anime episode's links (the answer to the row's request: the episode is the first
         * entry), one of which plays (StreamChoiceClickListener kind 0: an embed page, a link the
         * resolver reads for QualitySelectionCallback, the player sheet or the built-in player); the
         * first link that the resolver reads, without the server dialog, gives its qualities to
         * QualityChoiceCallback (which reads the history entry).
         */
        public static final class SourceCallback implements io.reactivex.rxjava3.functions.Consumer<ke.CommentListResponse> {
            public final StreamLoader loader;
            public final History history;

            public SourceCallback(StreamLoader loader, History history) {
                this.loader = loader;
                this.history = history;
            }

            @Override
            public void accept(ke.CommentListResponse response) {
                chooseServer(loader, response.getSources().get(0).getLinks(),
                        new StreamChoiceClickListener(this, response, history, 0), new QualityChoiceCallback(this, response));
            }
        }

        /**
         * The row's answer to a stream request, through which the quality callbacks (CastQualityCallback)
         * reach their row.
         */
        public static final class CastCallback {
            public final StreamLoader loader;

            public CastCallback(StreamLoader loader) {
                this.loader = loader;
            }
        }
    }
}
