package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;

import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.playback.EasyPlexIntentBuilder;
import app.repository.MediaRepository;
import app.servers.ServerGroup;
import app.streams.StreamSource;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import presenter.MediaDialogPresenter;

import window.WindowUtils;

/**
 * The home screen's featured slider: one item (DetailsItemHolder) a featured title, whose button opens
 * it once the sign-in rule allows (MultiClickListener kind 1) and whose toggle keeps it in the
 * watchlist.
 * The home screen's data observer sets the items and what the items share (the screen's context,
 * settings, session, repositories and the web-view ad countdown).
 */
public class DetailsFragment extends RecyclerView.Adapter<DetailsFragment.DetailsItemHolder> {

    public Context context;
    /** The featured items shown. */
    public java.util.List<com.quareto.data.model.featureds.Featured> items;
    public ApiService settingsManager;
    /** The settings manager, under the name the slider's clicks use. */
    public ApiService apiService;
    public RegisterViewModel tokenManager;
    /** tokenManager under the name the home screen's data observer sets. */
    public RegisterViewModel registerViewModel;
    /** The catalogue repository, as the home screen's data observer hands it on. */
    public MediaRepository analyticsTracker;
    /** The home screen the slider is on, and its navigation state. */
    public app.home.HomeFragment2 homeFragment;
    public settings.NavSettings dataSource;
    public AuthManager authManager;
    public SharedPreferences preferences;
    public MediaRepository mediaRepository;
    /** Loads the anime the featured items stand for. */
    public MediaRepository featuredRepository;
    /** The web-view ad countdown running before a featured title plays (null: none). */
    public CountDownTimer adTimer;
    /** True once the running countdown has loaded its ad page. */
    public boolean webViewLoaded;
    /** The settings manager under the name the watchlist button reads (play mode). */
    public ApiService settingsProvider;
    /** The signed-in user's info, as the home screen last posted it. */
    public final androidx.lifecycle.MutableLiveData<AuthManager> userSession = new androidx.lifecycle.MutableLiveData<>();
    /** The series the watchlist button last stored or removed on the device. */
    public com.quareto.data.local.entity.Series series;
    /** The ids of the slider's titles that are in the signed-in user's watchlist on the server. */
    public final java.util.Set<String> inWatchlist = new java.util.HashSet<>();
    /** The last genre of the title being played, and the player's start data made for it. */
    public String genreName;
    public app.playback.EasyPlexIntentBuilder easyplexKey;
    /** The watchlist requests and device-store tasks running for the slider. */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /** The user's side of the API (the server's watchlist). */
    public repository.AnimeRepository animeRepository;
    /** The stream-link resolver of the title being played (a resolvable server's qualities). */
    public presenter.MediaDialogPresenter presenter;
    /** The built-in player's key of the featured episode last played from the quality list. */
    public EasyPlexIntentBuilder playerKey;
    /** The title's genre, as the quality list hands it to the built-in player. */
    public String mediaKey;
    /** The anime kept in the device's favourites that the slider's removal takes out (app.callbacks.CallbackAdapter). */
    public com.quareto.data.local.entity.Animes favoriteAnime;

    @Override
    public DetailsItemHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new DetailsItemHolder(this, app.bindings.FeaturedItemBinding.inflate(
                android.view.LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(DetailsItemHolder holder, int position) {
        com.quareto.data.model.featureds.Featured featured = items.get(position);
        holder.binding.title.setText(featured.getTitle());
        app.misc.AppUtils.loadImage(context, featured.getPoster(), holder.binding.image);
        // The button plays the title: a channel is loaded by FeaturedClickListener, a series by
        // ActionClickListener3 kind 1 (MediaLinkCallback's gates), an anime by app.listeners'
        // MultiClickListener kind 2, a movie by app.home's MultiClickListener kind 1.
        holder.binding.actionButton.setOnClickListener("streaming".equalsIgnoreCase(featured.getType())
                ? new FeaturedClickListener(holder, featured) : "serie".equalsIgnoreCase(featured.getType())
                ? new app.listeners.ActionClickListener3(1, holder, featured) : "anime".equalsIgnoreCase(featured.getType())
                ? new app.listeners.MultiClickListener(2, holder, featured) : new app.home.MultiClickListener(1, holder, featured));
        // The watchlist toggle: a movie once loaded (DetailsClickListener kind 0, MediaLoadTask), an
        // anime on the device by toggleAnime, any other title by WatchlistClickListener kind 1.
        holder.binding.icon.setOnClickListener("anime".equalsIgnoreCase(featured.getType()) ? v -> holder.toggleAnime(v, featured)
                : "movie".equalsIgnoreCase(featured.getType()) ? new DetailsClickListener(holder, featured, 0)
                : new app.details.WatchlistClickListener(1, holder, featured));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** mediaRepository under the name the favourite-anime callback reads. */
    public MediaRepository getRepository() {
        return mediaRepository;
    }

    /** One featured item; outer and fragment are both the slider it belongs to. */
    public static class DetailsItemHolder extends RecyclerView.ViewHolder {
        public final DetailsFragment outer;
        public final DetailsFragment fragment;
        /** The slider, under the name the featured-title save (MediaTracksEvent) reads. */
        public final DetailsFragment this$0;

        /** The item's views (null for a holder made on a bare view). */
        public app.bindings.FeaturedItemBinding binding;
        /** The anime this item shows, when it shows one (added to the favourites by CallbackDispatcher kind 8). */
        public com.quareto.data.local.entity.Animes anime;

        public DetailsItemHolder(DetailsFragment outer, View itemView) {
            super(itemView);
            this.outer = outer;
            this.fragment = outer;
            this.this$0 = outer;
        }

        /** The server's answer to adding the title to the watchlist (its removal's is app.listeners2.WatchlistObserver). */
        public static final class WatchlistObserver extends io.reactivex.rxjava3.observers.DisposableObserver<watchlist.WatchlistResponse> {
            public final DetailsItemHolder holder;

            public WatchlistObserver(DetailsItemHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onNext(watchlist.WatchlistResponse response) {
                android.widget.Toast.makeText(holder.fragment.context, R.string.added_to_watchlist, android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }

        public DetailsItemHolder(DetailsFragment outer, app.bindings.FeaturedItemBinding binding) {
            this(outer, binding.getRoot());
            this.binding = binding;
        }

        /**
         * The resolver step of a featured series or anime (its first episode's resolvable link): the
         * qualities found are listed and the one picked plays in the built-in player
         * (QualitySelectDialogListener); a single one is cast, offered on the player sheet or played.
         * The player sheet's rows (ServerOptionClickListener kind 1, StreamPlayClickListener kind 1,
         * MxPlayerLaunchDialogClickListener, DialogActionOnClickListener, app.listeners.DownloadClickListener)
         * reach the item through holder.
         */
        public static class MediaHolderCallback implements presenter.MediaDialogPresenter.MediaDialogCallback {
            public final DetailsItemHolder holder;
            /** holder under the name the player sheet's web-cast row reads. */
            public final DetailsItemHolder itemHolder;
            public final Media media;

            public MediaHolderCallback(DetailsItemHolder holder, Media media) {
                this.holder = holder;
                this.itemHolder = holder;
                this.media = media;
            }

            @Override
            public void onQualitiesLoaded(java.util.ArrayList<app.quality.QualityOption> qualities, boolean hasMultiple) {
                ServerGroup season = media.getSeasons().get(0);
                StreamSource episode = season.getEpisodes().get(0);
                app.streams.StreamLink link = episode.getLinks().get(0);
                if (hasMultiple) {
                    holder.fragment.mediaKey = media.getGenres() == null || media.getGenres().isEmpty() ? null : media.getGenres().get(0).getName();
                    float vote = episode.getVoteAverage() == null || episode.getVoteAverage().isEmpty() ? 0f : Float.parseFloat(episode.getVoteAverage());
                    MovieStreamController.listQualities(holder.fragment.context, qualities, new QualitySelectDialogListener(this, media,
                            link.getServer(), "S0" + season.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName(),
                            qualities, episode.getStillPath(), season.getId(), String.valueOf(episode.getEpisodeNumber()),
                            String.valueOf(season.getSeasonNumber()), String.valueOf(episode.getId()), episode.getName(),
                            String.valueOf(season.getSeasonNumber()), media.getId(), link.getHls(), media.getPosterPath(), 0,
                            episode.getStartMarker() == null ? 0 : episode.getStartMarker(), vote));
                    return;
                }
                com.google.android.gms.cast.framework.CastSession session = castSession(holder.fragment.context);
                if (session != null && session.isConnected()) {
                    holder.castMedia(media, qualities.get(0).url);
                } else if (holder.fragment.apiService.getSettings().getExternalPlayerDialogEnabled() == 1) {
                    Dialog sheet = holder.playerSheet();
                    sheet.findViewById(R.id.vlc).setOnClickListener(new ServerOptionClickListener(0, 1, sheet, media, qualities, this));
                    sheet.findViewById(R.id.mxPlayer).setOnClickListener(new app.listeners.StreamPlayClickListener(0, sheet, media, qualities, this));
                    sheet.findViewById(R.id.webCast).setOnClickListener(new app.listeners.DownloadClickListener(this, qualities, media, sheet, 1));
                    sheet.findViewById(R.id.easyplexPlayer).setOnClickListener("anime".equals(media.getType())
                            ? new com.quareto.ui.streaming.DialogActionOnClickListener(this, qualities, media, sheet, 1)
                            : new app.ui.listeners2.MxPlayerLaunchDialogClickListener(this, qualities, media, sheet, 1));
                } else {
                    app.misc.AppUtils.startEpisodePlayer(holder.fragment.context, media, season, null, episode, link,
                            qualities.get(0).url, "anime".equals(media.getType()) ? "anime" : "1");
                }
            }

            @Override
            public void onError() {
                android.widget.Toast.makeText(holder.fragment.context, R.string.error, android.widget.Toast.LENGTH_SHORT).show();
            }
        }

        /** The cast session running now (null: none). */
        static com.google.android.gms.cast.framework.CastSession castSession(Context context) {
            return com.google.android.gms.cast.framework.CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        }

        /** Finds the qualities behind a resolvable link; they go to callback. */
        public void resolve(String link, presenter.MediaDialogPresenter.MediaDialogCallback callback) {
            fragment.presenter = new MediaDialogPresenter(fragment.context);
            MediaDialogPresenter.serverUrl = app.misc.ApiConfig.serverUrl;
            fragment.presenter.callback = callback;
            fragment.presenter.extract(link);
        }

        /**
         * A featured movie's single quality (SeasonHolder): cast, else the player sheet when the
         * settings ask for it, else the built-in player.
         */
        public void playQuality(SeasonHolder owner, Media media, java.util.ArrayList<app.quality.QualityOption> qualities) {
            com.google.android.gms.cast.framework.CastSession session = castSession(fragment.context);
            int hls = media.getVideos().get(0).getHls();
            if (session != null && session.isConnected()) {
                castMedia(media, qualities.get(0).url);
            } else if (fragment.apiService.getSettings().getExternalPlayerDialogEnabled() == 1) {
                Dialog sheet = playerSheet();
                sheet.findViewById(R.id.vlc).setOnClickListener(new ServerClickListener(owner, qualities, 0, media, sheet, 0));
                sheet.findViewById(R.id.mxPlayer).setOnClickListener(new app.details.MultiActionListener(owner, qualities, media, sheet, 3));
                sheet.findViewById(R.id.webCast).setOnClickListener(v -> {
                    app.misc.AppUtils.openWebCaster(fragment.context, qualities.get(0).url, media);
                    sheet.hide();
                });
                sheet.findViewById(R.id.easyplexPlayer).setOnClickListener(new SourceClickListener(0, hls, sheet, media, qualities, owner));
            } else {
                openStream(this, media, qualities.get(0).url, qualities.get(0).quality, hls);
            }
        }

        /** Plays a quality (url, named quality; type: 1 for HLS) of a featured movie in the built-in player. */
        public static void openStream(DetailsItemHolder holder, Media media, String url, String quality, int type) {
            Context context = holder.fragment.context;
            context.startActivity(EasyPlexIntentBuilder.create(media.getId(), null, quality, "0", media.getDisplayTitle(), url,
                    media.getBackdropPath(), null, null, null, null, null, null, null, null, null, media.getPremium(), type,
                    media.getOverview(), media.getPosterPath(), media.getRuntime(), media.getIntroTime(), null, null,
                    media.getVoteAverage(), null, null, 0).toIntent(context).addFlags(FLAG));
        }

        /** The flags the built-in player starts with when a featured title plays. */
        public static final int FLAG = Intent.FLAG_ACTIVITY_NEW_TASK;

        /**
         * Plays a featured title once it is loaded (type: movie, serie, anime or streaming). A free
         * user, when the settings make titles unlock by ads, first watches the settings' network's
         * ad: Unity Ads' (UnityAdsLoadListener), else the watch-to-unlock dialog shows.
         */
        public void play(Media media, String type) {
            com.quareto.data.model.settings.Settings settings = fragment.apiService.getSettings();
            if (settings.getAdsUnlock() == 1 && com.applovin.impl.lz_2.c(fragment.authManager) != 1) {
                if (fragment.context.getString(R.string.unityads).equals(settings.getRewardedAdNetwork())) {
                    com.unity3d.ads.UnityAds.load(settings.getUnityInterstitialId(), new UnityAdsLoadListener(media, type, this));
                } else {
                    showRewardedAd(media, type, this);
                }
                return;
            }
            open(media, type);
        }

        /** Opens a featured title whose gates are passed (type: movie, serie, anime or streaming). */
        public void open(Media media, String type) {
            switch (type) {
                case "serie":
                    openSerie(media);
                    break;
                case "anime":
                    openAnime(media);
                    break;
                case "streaming":
                    openStreaming(media);
                    break;
                default:
                    openMovie(media);
            }
        }

        /**
         * Plays a movie from one of its videos (SourceSelectionListener kind 0): the user picks the
         * server when the settings ask for the server dialog and there are several, else the first
         * plays.
         */
        public void openMovie(Media media) {
            java.util.List<app.media.MediaItem2> videos = media.getVideos();
            if (videos == null || videos.isEmpty()) {
                android.widget.Toast.makeText(fragment.context, R.string.stream_is_currently_not_available_for_this_media,
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            com.google.android.gms.cast.framework.CastSession session = castSession(fragment.context);
            SourceSelectionListener pick = new SourceSelectionListener(this, media, session, 0);
            if (fragment.apiService.getSettings().getServerDialogSelection() == 1 && videos.size() > 1) {
                String[] servers = new String[videos.size()];
                for (int i = 0; i < videos.size(); i++) {
                    servers[i] = videos.get(i).getServer() + (videos.get(i).getLang() == null ? "" : " - " + videos.get(i).getLang());
                }
                new androidx.appcompat.app.AlertDialog.Builder(fragment.context).setTitle(R.string.stream_choose_server)
                        .setItems(servers, pick).show();
            } else if (videos.get(0).getResolvable() == 1) {
                resolve(videos.get(0).getLink(), new SeasonHolder(this, media));
            } else {
                pick.onClick(null, 0);
            }
        }

        /**
         * A signed-in user's online watchlist is toggled by WatchlistClickListener kind 1; else the
         * featured anime enters the device's favourites (app.callbacks.CallbackDispatcher kind 8) or,
         * kept there, is taken out of them (app.callbacks.CallbackAdapter).
         */
        void toggleAnime(View view, com.quareto.data.model.featureds.Featured featured) {
            if (fragment.settingsProvider.getSettings().getPlayMode() == 1 && fragment.userSession.getValue().getUserInfo() != null) {
                new app.details.WatchlistClickListener(1, this, featured).onClick(view);
                return;
            }
            boolean kept = fragment.mediaRepository.favoritesDao.isFavorite(com.quareto.data.local.FavoriteStore.ANIME, featured.getId());
            anime = fragment.favoriteAnime = new com.quareto.data.local.entity.Animes(String.valueOf(featured.getId()), featured.getTitle(), featured.getPoster(), null);
            fragment.disposables.add(new tasks.ObservableTaskBuilder(kept ? new app.callbacks.CallbackAdapter(this)
                    : new app.callbacks.CallbackDispatcher(this, 8)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
            binding.icon.setImageResource(kept ? R.drawable.add_from_queue : R.drawable.ic_in_favorite);
            binding.label.setText(kept ? R.string.add_to_my_list_player : R.string.added_mylist);
            android.widget.Toast.makeText(fragment.context, kept ? R.string.remove_watch_list : R.string.added_to_watchlist, android.widget.Toast.LENGTH_SHORT).show();
        }

        /** Opens an embed server's page in the embedded player. */
        public void openEmbed(String link) {
            fragment.context.startActivity(new Intent(fragment.context, com.quareto.ui.player.activities.EmbedActivity.class)
                    .putExtra("link", link).addFlags(FLAG));
        }

        /** Plays a title's stream (link) on the cast session now. */
        public void castMedia(Media media, String link) {
            com.google.android.gms.cast.MediaMetadata metadata =
                    new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, media.getDisplayTitle());
            com.google.android.gms.cast.MediaInfo info = new com.google.android.gms.cast.MediaInfo.Builder(link)
                    .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            com.google.android.gms.cast.framework.CastContext.getSharedInstance(fragment.context).getSessionManager()
                    .getCurrentCastSession().getRemoteMediaClient().queueLoad(new com.google.android.gms.cast.MediaQueueItem[]{
                            new com.google.android.gms.cast.MediaQueueItem.Builder(info).setAutoplay(true).build()},
                    0, com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        }

        /** The player sheet (player mode 1) for a title's stream: VLC, MX Player, Web Video Caster or the built-in player. */
        public void showPlayerDialog(Media media, String link, String server, app.media.MediaItem2 item) {
            Context context = fragment.context;
            Dialog sheet = playerSheet();
            sheet.findViewById(R.id.vlc).setOnClickListener(new app.listeners.ServerChoiceClickListener(this, media, media.getVideos().indexOf(item), sheet, 1));
            sheet.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
                app.misc.AppUtils.streamMediaInMxPlayer(context, link, media);
                sheet.hide();
            });
            sheet.findViewById(R.id.webCast).setOnClickListener(v -> {
                app.misc.AppUtils.openWebCaster(context, link, media);
                sheet.hide();
            });
            sheet.findViewById(R.id.easyplexPlayer).setOnClickListener(new com.quareto.ui.streaming.ConfirmActionOnClickListener(this, link, media, item, sheet));
        }

        /** The player sheet shown, whose close button also restarts the slider (DownloadClickListener kind 0). */
        Dialog playerSheet() {
            Dialog sheet = new Dialog(fragment.context);
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sheet.setContentView(R.layout.dialog_bottom_stream);
            sheet.findViewById(R.id.bt_close).setOnClickListener(new DownloadClickListener(this, sheet, 0));
            sheet.show();
            return sheet;
        }

        /** Plays a series from its first episode. */
        public void openSerie(Media media) {
            playMedia(media);
        }

        /** Plays an anime from its first episode. */
        public void openAnime(Media media) {
            playMedia(media);
        }

        /** Plays a channel's link in the built-in player. */
        public void openStreaming(Media media) {
            app.misc.AppUtils.playMedia(fragment.context, media, fragment.apiService, fragment.authManager, null, false);
        }

        /** Plays the first episode of the title's first season in the built-in player. */
        public void playMedia(Media media) {
            ServerGroup season = media.getSeasons().get(0);
            StreamSource episode = season.getEpisodes().get(0);
            // The episode's own link, else its first server's.
            String link = episode.getLink() != null || episode.getLinks().isEmpty() ? episode.getLink() : episode.getLinks().get(0).getLink();
            // Several servers, when the settings ask for the server dialog: the one picked plays
            // (StreamChoiceClickListener's featured kind).
            if (fragment.apiService.getSettings().getServerDialogSelection() == 1 && episode.getLinks().size() > 1) {
                String[] servers = new String[episode.getLinks().size()];
                for (int i = 0; i < servers.length; i++) {
                    servers[i] = episode.getLinks().get(i).getServer() + " - " + episode.getLinks().get(i).getLang();
                }
                new androidx.appcompat.app.AlertDialog.Builder(fragment.context).setTitle(R.string.stream_choose_server).setItems(servers,
                        new app.listeners.StreamChoiceClickListener(this, media, castSession(fragment.context), 1)).show();
                return;
            }
            // A resolvable first server goes to the resolver; the player sheet, when the settings
            // ask for it, offers VLC, MX Player and the built-in player.
            if (!episode.getLinks().isEmpty() && episode.getLinks().get(0).getResolvable() == 1) {
                resolve(episode.getLinks().get(0).getLink(), new MediaHolderCallback(this, media));
                return;
            }
            if (fragment.apiService.getSettings().getExternalPlayerDialogEnabled() == 1 && !episode.getLinks().isEmpty()) {
                Dialog sheet = playerSheet();
                sheet.findViewById(R.id.vlc).setOnClickListener(new app.details.VlcOrCastClickListener(this, media, 0, sheet, 1));
                sheet.findViewById(R.id.mxPlayer).setOnClickListener(new app.details.SourceClickListener(0, 1, this, media, sheet));
                sheet.findViewById(R.id.webCast).setVisibility(View.GONE);
                sheet.findViewById(R.id.easyplexPlayer).setOnClickListener(new SourceSelectClickListener(this, link, media, sheet));
                return;
            }
            // The episode of the series (or anime) with its ids, as the series and anime screens play one.
            app.misc.AppUtils.startEpisodePlayer(fragment.context, media, season, null, episode,
                    episode.getLink() != null || episode.getLinks().isEmpty() ? null : episode.getLinks().get(0), link,
                    "anime".equals(media.getType()) ? "anime" : "1");
        }

        /** Downloads a stream (url) of the slider's title with the app's download engine. */
        public void startDownload(int position, Media media, String url) {
            app.misc.AppUtils.enqueueDownload(fragment.context, url, media.getDisplayTitle());
        }

        public static final class MediaLoadTask extends io.reactivex.rxjava3.observers.DisposableObserver<Media> {
            public final DetailsItemHolder holder;
            /** holder under the name the featured-title save (MediaTracksEvent) reads. */
            public final DetailsItemHolder val$c;
            public final com.quareto.data.model.featureds.Featured featured;
            /** The title the featured item stands for, once loaded. */
            public Media media;

            public MediaLoadTask(DetailsItemHolder holder, com.quareto.data.model.featureds.Featured featured) {
                this.holder = holder;
                this.val$c = holder;
                this.featured = featured;
            }

            /**
             * Toggles the loaded movie in the watchlist: a signed-in user's online one when the settings
             * keep it online (AddWatchlistObserver, RemoveWatchlistObserver), else the device's
             * (MediaTracksEvent keeps it).
             */
            @Override
            public void onNext(Media media) {
                this.media = media;
                DetailsFragment fragment = holder.fragment;
                boolean kept;
                if (fragment.settingsProvider.getSettings().getPlayMode() == 1 && fragment.userSession.getValue().getUserInfo() != null) {
                    kept = fragment.inWatchlist.remove(media.getId());
                    if (kept) {
                        reactive.ReactiveUtils.observeOnMain(fragment.animeRepository.api.removeFavorite(media.getId())
                                .subscribeOn(schedulers.AppSchedulers.io)).subscribe(new RemoveWatchlistObserver(this));
                    } else {
                        fragment.inWatchlist.add(media.getId());
                        reactive.ReactiveUtils.observeOnMain(fragment.animeRepository.api.addFavorite(media.getId())
                                .subscribeOn(schedulers.AppSchedulers.io)).subscribe(new AddWatchlistObserver(this));
                    }
                } else if (kept = fragment.mediaRepository.favoritesDao.isFavorite(Integer.parseInt(media.getId()))) {
                    fragment.mediaRepository.favoritesDao.remove(media);
                } else {
                    fragment.disposables.add(new tasks.ObservableTaskBuilder(new com.google.android.exoplayer2.analytics.MediaTracksEvent(this, media))
                            .subscribeOn(schedulers.AppSchedulers.io).subscribe());
                }
                holder.binding.icon.setImageResource(kept ? R.drawable.add_from_queue : R.drawable.ic_in_favorite);
            }

            @Override
            public void onError(Throwable e) {
                android.widget.Toast.makeText(holder.fragment.context, R.string.stream_is_currently_not_available_for_this_media,
                        android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }

        /**
         * The watch-to-unlock dialog for a free user on a title that reward ads gate: "go premium"
         * opens the settings (account and plan, SwitchClickListener kind 2), close dismisses it, the
         * watch-an-ad button shows the settings' network's rewarded ad, whose reward opens the title
         * (type names its kind).
         */
        public static void showRewardedAd(Media media, String type, DetailsItemHolder holder) {
            Context context = holder.fragment.context;
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (context.getString(R.string.appodeal).equals(holder.fragment.apiService.getSettings().getRewardedAdNetwork())) {
                com.appodeal.ads.Appodeal.initialize(context, holder.fragment.apiService.getSettings().getAppodealAppKey(), com.appodeal.ads.Appodeal.REWARDED_VIDEO);
            }
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                holder.watchAd(media, type);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.ui.handlers.SwitchClickListener(2, holder, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /** Shows the settings' network's rewarded ad; its reward opens the title (Unity Ads': UnityAdsLoadListener). */
        void watchAd(Media media, String type) {
            com.quareto.data.model.settings.Settings settings = fragment.apiService.getSettings();
            String network = settings.getRewardedAdNetwork();
            Context context = fragment.context;
            RewardedAdWatch watch = new RewardedAdWatch(this, media, type);
            if (context.getString(R.string.applovin).equals(network)) {
                watch.maxAd = com.applovin.mediation.ads.MaxRewardedAd.getInstance(settings.getApplovinRewardUnitId(), (android.app.Activity) context);
                watch.maxAd.setListener(watch);
                watch.maxAd.loadAd();
            } else if (context.getString(R.string.vungle).equals(network)) {
                com.vungle.warren.Vungle.loadAd(settings.getVungleRewardedId(), new app.listeners.VungleLoadCallback());
                com.vungle.warren.Vungle.playAd(settings.getVungleRewardedId(), new com.vungle.warren.AdConfig(), watch);
            } else if (context.getString(R.string.ironsource).equals(network)) {
                com.ironsource.mediationsdk.IronSource.setLevelPlayRewardedVideoListener(watch);
                com.ironsource.mediationsdk.IronSource.showRewardedVideo(settings.getIronSourceRewardedId());
            } else if (context.getString(R.string.unityads).equals(network)) {
                com.unity3d.ads.UnityAds.load(settings.getUnityInterstitialId(), new UnityAdsLoadListener(media, type, this));
            } else if (context.getString(R.string.admob).equals(network)) {
                com.google.android.gms.ads.rewarded.RewardedAd.load(context, settings.getRewardedAdUnitId(), new com.google.android.gms.ads.AdRequest.Builder().build(),
                        new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                                ad.show((android.app.Activity) context, reward -> open(media, type));
                            }
                        });
            } else if (context.getString(R.string.facebook).equals(network)) {
                watch.facebookAd = new com.facebook.ads.InterstitialAd(context, settings.getFacebookRewardedId());
                watch.facebookAd.loadAd(watch.facebookAd.buildLoadAdConfig().withAdListener(watch).build());
            } else if (context.getString(R.string.appodeal).equals(network)) {
                com.appodeal.ads.Appodeal.setRewardedVideoCallbacks(watch);
                com.appodeal.ads.Appodeal.show((android.app.Activity) context, com.appodeal.ads.Appodeal.REWARDED_VIDEO);
            } else if (context.getString(R.string.wortise).equals(network)) {
                watch.wortiseAd = new com.wortise.ads.rewarded.RewardedAd(context, settings.getWortiseRewardUnitId());
                watch.wortiseAd.setListener(watch);
                watch.wortiseAd.loadAd();
            }
        }

        /** One rewarded ad of the slider, on whichever network shows it: its reward opens the title once. */
        static final class RewardedAdWatch implements com.applovin.mediation.MaxRewardedAdListener, com.vungle.warren.h0_2,
                com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener, com.facebook.ads.InterstitialAdListener,
                com.appodeal.ads.RewardedVideoCallbacks, com.wortise.ads.rewarded.RewardedAd.Listener {
            final DetailsItemHolder holder;
            final Media media;
            final String type;
            com.applovin.mediation.ads.MaxRewardedAd maxAd;
            com.facebook.ads.InterstitialAd facebookAd;
            com.wortise.ads.rewarded.RewardedAd wortiseAd;

            RewardedAdWatch(DetailsItemHolder holder, Media media, String type) {
                this.holder = holder;
                this.media = media;
                this.type = type;
            }

            void reward() {
                holder.open(media, type);
            }

            @Override public void onAdLoaded(com.applovin.mediation.MaxAd ad) { maxAd.showAd(); }
            @Override public void onUserRewarded(com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxReward r) { reward(); }
            @Override public void onAdDisplayed(com.applovin.mediation.MaxAd ad) { }
            @Override public void onAdHidden(com.applovin.mediation.MaxAd ad) { }
            @Override public void onAdClicked(com.applovin.mediation.MaxAd ad) { }
            @Override public void onAdLoadFailed(String id, com.applovin.mediation.MaxError e) { }
            @Override public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxError e) { }

            @Override public void g(String id, boolean completed, boolean clicked) { if (completed) reward(); }
            @Override public void a(com.vungle.warren.error.VungleException e, String id) { }
            @Override public void b(String id) { }
            @Override public void c(String id) { }
            @Override public void d(String id) { }
            @Override public void e(String id) { }
            @Override public void f(String id) { }
            @Override public void h(String id) { }
            @Override public void i(String id) { }

            @Override public void onAdRewarded(com.ironsource.mediationsdk.model.Placement p, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) { reward(); }
            @Override public void onAdAvailable(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) { }
            @Override public void onAdUnavailable() { }
            @Override public void onAdOpened(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) { }
            @Override public void onAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError e, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) { }
            @Override public void onAdClicked(com.ironsource.mediationsdk.model.Placement p, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) { }
            @Override public void onAdClosed(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) { }

            @Override public void onAdLoaded(com.facebook.ads.Ad ad) { facebookAd.show(); }
            @Override public void onInterstitialDismissed(com.facebook.ads.Ad ad) { reward(); }
            @Override public void onInterstitialDisplayed(com.facebook.ads.Ad ad) { }
            @Override public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError e) { }
            @Override public void onAdClicked(com.facebook.ads.Ad ad) { }
            @Override public void onLoggingImpression(com.facebook.ads.Ad ad) { }

            @Override public void onRewardedVideoFinished(double amount, String name) { reward(); }
            @Override public void onRewardedVideoLoaded(boolean isPrecache) { }
            @Override public void onRewardedVideoFailedToLoad() { }
            @Override public void onRewardedVideoShown() { }
            @Override public void onRewardedVideoShowFailed() { }
            @Override public void onRewardedVideoClosed(boolean finished) { }
            @Override public void onRewardedVideoExpired() { }
            @Override public void onRewardedVideoClicked() { }

            @Override public void onRewardedLoaded(com.wortise.ads.rewarded.RewardedAd ad) { wortiseAd.showAd(); }
            @Override public void onRewardedCompleted(com.wortise.ads.rewarded.RewardedAd ad, com.wortise.ads.rewarded.models.Reward r) { reward(); }
            @Override public void onRewardedFailedToLoad(com.wortise.ads.rewarded.RewardedAd ad, com.wortise.ads.AdError e) { }
            @Override public void onRewardedShown(com.wortise.ads.rewarded.RewardedAd ad) { }
            @Override public void onRewardedFailedToShow(com.wortise.ads.rewarded.RewardedAd ad, com.wortise.ads.AdError e) { }
            @Override public void onRewardedClicked(com.wortise.ads.rewarded.RewardedAd ad) { }
            @Override public void onRewardedImpression(com.wortise.ads.rewarded.RewardedAd ad) { }
            @Override public void onRewardedDismissed(com.wortise.ads.rewarded.RewardedAd ad) { }
        }
    }
}
