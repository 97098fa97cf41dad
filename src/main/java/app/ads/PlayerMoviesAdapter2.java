/*
 * Lists Media rows over the EasyPlexMainPlayer and plays a pick as an episode. Binding loads the
 * poster, then runs a one-time interstitial setup per attach, controlled by adLoaded. List and row
 * detaches clear that flag and destroy several Appodeal ad types. On a pick, fetchStreamLinks
 * hides the list, stops the player and fetches the title by its TMDB id, and MediaPlayObserver
 * receives the result on the main thread. playMedia chooses a link, the six-argument play resolves
 * embed, host-page or direct links, and the seven-argument play builds the intent, stores it in
 * streamRequest and loads it.
 */
package app.ads;

import app.databinding.RowPlayerMoviesListBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import b6.PlanAdapter;
import app.misc.AppUtils;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.Vungle;
import schedulers.AppSchedulers;
import mainthread.MainScheduler;
import api.ApiService;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.playback.EasyPlexIntentBuilder;
import presenter.MediaDialogPresenter;
import data.AdManager;
import app.repository.MediaRepository;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class PlayerMoviesAdapter2 extends PlanAdapter {
    public com.applovin.mediation.ads.MaxInterstitialAd interstitialAd;
    /**
     * Limits the ad setup in onBindViewHolder to one run per attach; it is cleared on detach and
     * by fetchStreamLinks.
     */
    public boolean adLoaded = false;
    public final Context context;
    public final PlayerHost activity;
    public final AuthManager settingsProvider;
    public final ApiService userProvider;
    public final RegisterViewModel resourceProvider;
    public final MediaRepository repository;
    public final AdManager apiRepository;
    public String lastUrl;
    public MediaDialogPresenter qualityDialog;
    /**
     * The last intent built by the seven-argument play, stored just before the player loads it.
     */
    public EasyPlexIntentBuilder streamRequest;
    /**
     * Matches rows by Media id and redraws them when Media.equals differs; getId must not be null.
     */
    public static final DiffUtil.ItemCallback<Media> movieDiffCallback = new DiffUtil.ItemCallback<Media>() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public final boolean areContentsTheSame(Media o1, @NotNull Media o2) {
            return ((Media) o1).equals((Media) o2);
        }

        @Override
        public final boolean areItemsTheSame(Media o1, Media o2) {
            Media movie1 = (Media) o1;
            Media movie2 = (Media) o2;
            return movie1.getId().equals(movie2.getId());
        }
    };

    public PlayerMoviesAdapter2(Context context, PlayerHost activity, AuthManager settingsProvider, ApiService userProvider, RegisterViewModel resourceProvider, MediaRepository repository, AdManager apiRepository) {
        super(movieDiffCallback);
        this.context = context;
        this.activity = activity;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
        this.repository = repository;
        this.apiRepository = apiRepository;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one kind of row, so viewType is ignored.
        RowPlayerMoviesListBinding listItemTvShowBinding = (RowPlayerMoviesListBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.row_player_movies_list, parent, false, null);
        return new MovieViewHolder(listItemTvShowBinding);
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        // A null entry fails here instead of binding an empty row.
        Media movie = Objects.requireNonNull((Media) this.getItem(position));
        Context imgpath = this.context;
        RowPlayerMoviesListBinding binding = movieViewHolder.binding;
        AppUtils.loadImage(imgpath, movie.getPosterPath(), binding.imageMovie);
        // A network setting that matches none of the resource strings prepares nothing but still
        // sets adLoaded.
        if (!this.adLoaded) {
            String type;
            type = userProvider.getSettings().getAdNetwork();
            if (imgpath.getString(R.string.vungle).equals(type)) {
                VungleAdLoadListener vungleadloadlistener = new VungleAdLoadListener();
                Vungle.loadAd(userProvider.getSettings().getVunglePlacementId(), vungleadloadlistener);
            } else if (imgpath.getString(R.string.applovin).equals(type)) {
                interstitialAd = new MaxInterstitialAd(userProvider.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) imgpath);
                interstitialAd.loadAd();
            } else if (imgpath.getString(R.string.ironsource).equals(type)) {
                if (userProvider.getSettings().getIronsourceAppKey() != null ){
                    // Only the AppLovin and Appodeal branches cast the context to
                    // EasyPlexMainPlayer; ironSource receives it unchanged.
                    IronSource.init(imgpath,userProvider.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                    IronSource.loadInterstitial();
                }
            } else if (imgpath.getString(R.string.appodeal).equals(type)) {
                if (userProvider.getSettings().getAppodealAppKey() != null ){
                    Appodeal.initialize((EasyPlexMainPlayer) imgpath,userProvider.getSettings().getAppodealAppKey(),Appodeal.INTERSTITIAL,new AppodealInitListener());
                }
            }
            adLoaded = true;
        }
        // Each bind replaces the row's click listener with one that carries this holder and movie.
        com.paypal.pyplcheckout.ui.utils.h_2 hVar = new com.paypal.pyplcheckout.ui.utils.h_2(5, movieViewHolder, movie);
        movieViewHolder.binding.rootLayout.setOnClickListener(hVar);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adLoaded = false;
        // Besides Appodeal.INTERSTITIAL, the ad types given by the raw values 4 and 128 are
        // destroyed too.
        Appodeal.destroy(4);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(128);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((MovieViewHolder) holder);
        // This runs for each row, so scrolling a row away also clears the flag and the next bind
        // repeats the setup.
        adLoaded = false;
        Appodeal.destroy(4);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(128);
    }

    /**
     * Row holder; both adapter and getOuter reach the enclosing adapter, which the static helpers
     * need because they receive the holder as an argument.
     */
    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final RowPlayerMoviesListBinding binding;
        public static final int viewType = 0;
        public final PlayerMoviesAdapter2 adapter = PlayerMoviesAdapter2.this;

        public MovieViewHolder(@NonNull RowPlayerMoviesListBinding movieBinding) {
            super(movieBinding.getRoot());
            this.binding = movieBinding;
        }

        private PlayerMoviesAdapter2 getOuter() {
            return PlayerMoviesAdapter2.this;
        }

        public static void fetchStreamLinks(MovieViewHolder holder, Media media) {
            final PlayerMoviesAdapter2 adapter = holder.getOuter();
            // The flag is cleared and the list hidden first, then the player is paused and
            // released before the request, so the old stream stops while the fetch is still
            // pending.
            adapter.adLoaded = false;
            ((EasyPlexMainPlayer) adapter.activity).binding.moviesListLayout.setVisibility(View.GONE);
            final EasyPlexMainPlayer player = ((EasyPlexMainPlayer) adapter.context);
            player.pausePlayer();
            player.releasePlayer();
            MediaRepository repository = adapter.repository;
            // The lookup runs on the io scheduler with the API key from settings and is observed
            // on the main thread, where MediaPlayObserver receives the holder and the picked
            // media.
            repository.api.getMovieById(media.getTmdbId(), repository.settings.getSettings().getApiKey()).subscribeOn(AppSchedulers.io).observeOn(MainScheduler.mainThread()).subscribe(new MediaPlayObserver(holder, media));
        }

        /**
         * Plays the title fetched for a pick (its first season's first episode) in the player: with
         * the settings' server dialog, on the link picked there ("server", or "server - lang"), else
         * on its first link; an embed link opens in the embed player, a host page's streams are read
         * first (the one it lists, else the quality picked plays).
         */
        public static void playMedia(MovieViewHolder holder, Media media) {
            PlayerMoviesAdapter2 adapter = holder.adapter;
            // The first season and its first episode are required; an empty list throws
            // IndexOutOfBoundsException.
            app.servers.ServerGroup season = media.getSeasons().get(0);
            app.streams.StreamSource episode = season.getEpisodes().get(0);
            java.util.List<app.streams.StreamLink> links = episode.getLinks();
            com.quareto.data.model.settings.Settings settings = adapter.userProvider.getSettings();
            // A single link never opens the dialog, even with server selection on. One link plays
            // at once, while two or more links with setting 1 open the dialog. An empty link list
            // throws at get(0).
            if (settings.getServerDialogSelection() != 1 || links.size() < 2) {
                play(adapter, media, season, episode, links.get(0));
                return;
            }
            String[] names = new String[links.size()];
            for (int i = 0; i < links.size(); i++) {
                // With showLang 1 the labels read, for example, "S1 - en"; otherwise they show
                // only the server name.
                names[i] = settings.getShowLang() == 1 ? links.get(i).getServer() + " - " + links.get(i).getLang() : links.get(i).getServer();
            }
            new androidx.appcompat.app.AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme)
                    .setTitle(adapter.context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(names, (dialog, which) -> play(adapter, media, season, episode, links.get(which)))
                    .show();
        }

        private static void play(PlayerMoviesAdapter2 adapter, Media media, app.servers.ServerGroup season,
                                 app.streams.StreamSource episode, app.streams.StreamLink link) {
            // Embed links open EmbedActivity with only the link extra and then return, skipping
            // resolution and the player.
            if (link.getEmbed() == 1) {
                adapter.context.startActivity(new android.content.Intent(adapter.context,
                        com.quareto.ui.player.activities.EmbedActivity.class).putExtra("link", link.getLink()));
                return;
            }
            if (link.getStreamType() == 1) {
                // A host page: the streams it lists are read first, as the movie list's picks do.
                MediaDialogPresenter resolver = new MediaDialogPresenter(adapter.context);
                MediaDialogPresenter.serverUrl = app.misc.ApiConfig.serverUrl;
                // The handler keeps the season, episode and link, so the chosen url can still be
                // built into the episode intent.
                resolver.callback = new MediaDialogPresenter.MediaDialogCallback() {
                    @Override
                    public void onQualitiesLoaded(java.util.ArrayList<app.quality.QualityOption> qualities, boolean hasMultiple) {
                        // A single quality plays its url directly; several qualities open
                        // listQualities, and the clicked index picks the url.
                        if (!hasMultiple) {
                            play(adapter, media, season, episode, link, qualities.get(0).url);
                            return;
                        }
                        app.listeners2.MovieStreamController.listQualities(adapter.context, qualities,
                                (dialog, which) -> play(adapter, media, season, episode, link, qualities.get(which).url));
                    }

                    @Override
                    public void onError() {
                        // When extraction fails, only a toast appears and nothing is loaded.
                        android.widget.Toast.makeText(adapter.context, R.string.error, android.widget.Toast.LENGTH_SHORT).show();
                    }
                };
                resolver.extract(link.getLink());
                return;
            }
            // Direct links play their own url.
            play(adapter, media, season, episode, link, link.getLink());
        }

        private static void play(PlayerMoviesAdapter2 adapter, Media media, app.servers.ServerGroup season,
                                 app.streams.StreamSource episode, app.streams.StreamLink link, String url) {
            // The genre is the first genre's name, or null when there is none. The vote falls back
            // to 0 when the string is missing or empty and otherwise must parse as a float, so
            // "7.5" gives 7.5f.
            String genre = media.getGenres() == null || media.getGenres().isEmpty() ? null : media.getGenres().get(0).getName();
            float vote = episode.getVoteAverage() == null || episode.getVoteAverage().isEmpty() ? 0f : Float.parseFloat(episode.getVoteAverage());
            // The title is "S0" followed by the season, then "E", then the episode. Season 1,
            // episode 3 named Pilot gives "S01E3 : Pilot", and season 12 would give "S012E3". The
            // request is stored on the adapter before loadMedia receives it.
            adapter.streamRequest = EasyPlexIntentBuilder.create(media.getId(), null, link.getServer(), "anime",
                    "S0" + season.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName(), url,
                    episode.getStillPath(), null, episode.getEpisodeNumber(), String.valueOf(season.getSeasonNumber()),
                    String.valueOf(episode.getId()), String.valueOf(season.getId()), episode.getName(), season.getName(),
                    null, null, media.getPremium(), link.getHls(), episode.getOverview(), media.getPosterPath(), 0, 0, genre,
                    media.getName(), vote, link.getDrmUuid(), link.getDrmLicenseUri(), link.getDrm());
            ((EasyPlexMainPlayer) adapter.context).loadMedia(adapter.streamRequest);
        }
    }
}
