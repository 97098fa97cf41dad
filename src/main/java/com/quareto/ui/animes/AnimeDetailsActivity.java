package com.quareto.ui.animes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.managers.RegisterViewModel;
import app.repository.MediaRepository;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.di.Injectable;
import com.quareto.ui.viewmodels.AnimeViewModel;

import core.ActivityInitializer;

import javax.inject.Inject;

/**
 * Details of an anime. The title comes in the intent extra "movie"; the view model loads its
 * details, which AnimeDetailsObserver (kind 4) shows.
 */
public class AnimeDetailsActivity extends AppCompatActivity implements Injectable {
    public static final int NO_FLAGS = 0;
    /** NO_FLAGS under the name the watchlist observer reads. */
    public static final int DEFAULT_FLAG = NO_FLAGS;
    /** The request code of this screen. */
    public static final int REQUEST_CODE = 1;
    /** The AdMob native ad shown in binding.adContainer (one at a time). */
    public com.google.android.gms.ads.nativead.NativeAd nativeAd;

    @Inject
    public RegisterViewModel playerHelper;
    @Inject
    public MediaRepository detailsHelper;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public api.ApiService settings;

    public databinding.ActivityAnimeDetailsBinding binding;
    /** Whether the anime is in the watchlist, as the server last said (LiveDataObserver kind 2). */
    public boolean loadingDone;
    /** The related titles' row. */
    public app.listeners2.RelatedItemsAdapter historyHelper;
    /** The cast's row (the details observer fills it unless IMDB is the data source). */
    public final app.listeners2.CastAdapter episodeAdapter = new app.listeners2.CastAdapter();

    public AnimeViewModel animeViewModel;
    public Media media;
    /** The settings manager under the name the ad and resume code reads. */
    @Inject
    public api.ApiService settingsProvider;
    /** The signed-in user's info; its premium state gates playback (lz_2.c). */
    @Inject
    public app.managers.AuthManager consentInfo;
    /** The media repository under the name the resume row reads (history and resume API). */
    @Inject
    public MediaRepository animeRepository;
    /** The AdMob rewarded ad, once RewardedAdLoader has loaded it. */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /** The episodes' adapter of the season picked in the spinner (MediaSpinnerListener). */
    public app.details.AdController watchlistHelper;
    /** The app's preferences (the episode rows read the player settings). */
    @Inject
    public android.content.SharedPreferences preferences;
    /** The anime's genre name, as the details observer last set it. */
    public String mediaLink;
    /** The resume positions the episode rows show. */
    public app.dao.ResumeDao detailsTracker;
    /** True once a season's episode list is attached. */
    public boolean viewReady;
    /** The anime as the device's favourites keep it. */
    public com.quareto.data.local.entity.Animes anime;
    @Inject
    public MediaRepository mediaRepository;
    /**
     * Whether this screen may stay open once the details arrive (the details observer closes the
     * app otherwise). Like the movie screen's isTrailerEnabled, nothing here sets it.
     */
    public boolean sessionFlag;
    /** The signed-in user's info, read by the premium check (lz_2.c) that hides the ads. */
    @Inject
    public app.managers.AuthManager adStatus;
    public com.applovin.mediation.ads.MaxInterstitialAd interstitialAd;
    public com.applovin.mediation.nativeAds.MaxNativeAdLoader nativeAdLoader;
    /** The AppLovin native ad shown, once loaded. */
    public com.applovin.mediation.MaxAd maxAd;
    public com.quareto.ui.viewmodels.LoginViewModel loginViewModel;
    /** The comments dialog's list, made anew each time the dialog opens. */
    public app.analytics.AnalyticsTracker relatedAdapter;
    /** The anime's entry in the device's downloads, or null (DownloadsObserver). */
    public com.quareto.data.local.entity.Download download;

    /**
     * The id of the episode a row last started in the player (AdController.AdHost.loadStream): on
     * the user's return its row shows the position the server now keeps (ResumeAnimeCallback).
     */
    public String playedEpisodeId;

    @Override
    protected void onResume() {
        super.onResume();
        if (playedEpisodeId != null) {
            String episodeId = playedEpisodeId;
            playedEpisodeId = null;
            new app.details.ResumeAnimeCallback(this, episodeId).onComplete();
        }
    }

    /** Shows the newly attached season's episodes from their start. */
    public void startDelayedPlayback() {
        if (viewReady) {
            binding.recyclerViewEpisodes.setVisibility(android.view.View.VISIBLE);
            binding.recyclerViewEpisodes.scrollToPosition(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = databinding.ActivityAnimeDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        animeViewModel = provider.get(AnimeViewModel.class);
        loginViewModel = provider.get(com.quareto.ui.viewmodels.LoginViewModel.class);
        historyHelper = new app.listeners2.RelatedItemsAdapter(new app.misc.UiStateModel(), settings);
        binding.recyclerCast.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerCast.setAdapter(episodeAdapter);
        binding.recyclerViewEpisodes.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        media = getIntent().getParcelableExtra("movie");
        loadAnimeData();
        animeViewModel.refreshMedia(media.getId());
    }

    /** Fills the screen with the anime each time the view model loads it (AnimeDetailsObserver kind 4). */
    public void loadAnimeData() {
        animeViewModel.animeDetail.removeObservers(this);
        animeViewModel.animeDetail.observe(this, new app.ui.observers.AnimeDetailsObserver(this, 4));
        animeViewModel.animeDetail.observe(this, this::showWatched);
    }

    /**
     * The resume row of an anime watched on this device (ObserverHandler kind 0): the episode last
     * started (the history entry under the episode's id, which its resume position is kept
     * under), its position, and its play button through the premium and ad gates to
     * resolveAndPlay; hidden for an anime not watched yet.
     */
    public void showWatched(Media anime) {
        com.quareto.data.local.entity.History watched = null;
        for (com.quareto.data.local.entity.History history : mediaRepository.historyDao.all()) {
            if (history.id.equals(anime.getId()) && history.episodeId != null) {
                watched = new com.quareto.data.local.entity.History(history.episodeId, history.type);
                watched.title = history.title;
                watched.media = history.media;
            }
        }
        new app.details.ObserverHandler(this, anime, 0).onChanged(watched);
    }

    /**
     * Plays again the episode of a watch-history entry (its id): the server sends its links, from
     * which PlaybackSourceObserver lets the user choose.
     */
    public void resolveAndPlay(com.quareto.data.local.entity.History history, Media anime) {
        mediaRepository.api.getEpisodeStream(history.id)
                .subscribeOn(schedulers.AppSchedulers.io)
                .observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(new PlaybackSourceObserver(this, history, anime));
    }

    /**
     * Plays the first link of a watch-history entry's episode (the first of response) in the
     * built-in player.
     */
    public static void launchPlayer(AnimeDetailsActivity activity, com.quareto.data.local.entity.History history,
                                    ke.CommentListResponse response, Media anime) {
        app.streams.StreamSource episode = response.getSources().get(0);
        app.streams.StreamLink link = episode.getLinks().get(0);
        app.misc.AppUtils.startEpisodePlayer(activity, anime, null, null, episode, link, link.getLink(), "anime");
    }

    /** Plays a stream (url, a quality the resolver found) of a watch-history entry's episode in the built-in player. */
    public static void launchPlayerWithSource(AnimeDetailsActivity activity, String url, com.quareto.data.local.entity.History history,
                                              ke.CommentListResponse response, Media anime) {
        app.misc.AppUtils.startEpisodePlayer(activity, anime, null, null, response.getSources().get(0), null, url, "anime");
    }

    /**
     * The server's answer with a watch-history entry's episode (resolveAndPlay): with server
     * selection on and several links the user picks one ("server - lang"), else its first link
     * plays; StreamSourceDialogListener takes the link on. activity and detailsActivity are the
     * screen.
     */
    public static final class PlaybackSourceObserver implements io.reactivex.rxjava3.core.Observer<ke.CommentListResponse> {
        public final AnimeDetailsActivity activity;
        public final AnimeDetailsActivity detailsActivity;
        public final com.quareto.data.local.entity.History history;
        public final Media media;

        public PlaybackSourceObserver(AnimeDetailsActivity activity, com.quareto.data.local.entity.History history, Media media) {
            this.activity = activity;
            this.detailsActivity = activity;
            this.history = history;
            this.media = media;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        }

        @Override
        public void onNext(ke.CommentListResponse response) {
            java.util.List<app.streams.StreamLink> links = response.getSources().get(0).getLinks();
            if (links == null || links.isEmpty()) {
                app.misc.AppDialogs.showNoStreamEpisodeDialog(activity);
                return;
            }
            app.misc.StreamSourceDialogListener chooser = new app.misc.StreamSourceDialogListener(history, media, this, response);
            if (activity.settingsProvider.getSettings().getServerDialogSelection() == 1 && links.size() > 1) {
                String[] servers = new String[links.size()];
                for (int i = 0; i < servers.length; i++) {
                    servers[i] = links.get(i).getServer() + " - " + links.get(i).getLang();
                }
                new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.movie_choose_server)
                        .setCancelable(true)
                        .setItems(servers, chooser)
                        .show();
            } else {
                chooser.onClick(null, 0);
            }
        }

        @Override
        public void onError(Throwable e) {
            android.widget.Toast.makeText(activity, R.string.stream_is_currently_not_available_for_this_media,
                    android.widget.Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }

    /** Shows the resume progress of a history entry as the server answers it (ObserverHandler kind 0). */
    public static final class ResumeProgressObserver implements io.reactivex.rxjava3.core.Observer<com.quareto.data.model.media.Resume> {
        public final AnimeDetailsActivity activity;
        public final com.quareto.data.local.entity.History history;

        public ResumeProgressObserver(AnimeDetailsActivity activity, com.quareto.data.local.entity.History history) {
            this.activity = activity;
            this.history = history;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        }

        @Override
        public void onNext(com.quareto.data.model.media.Resume resume) {
            new app.details.ProgressObserver(0, activity, history).onChanged(resume);
        }

        @Override
        public void onError(Throwable e) {
            new app.details.ProgressObserver(0, activity, history).onChanged(null);
        }

        @Override
        public void onComplete() {
        }
    }

    /** Shows the anime's comment count beside its comments button, or hides the row when there are none. */
    public static final class CommentCountObserver implements io.reactivex.rxjava3.core.Observer<ke.CommentListResponse> {
        public final AnimeDetailsActivity activity;

        public CommentCountObserver(AnimeDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        }

        @Override
        public void onNext(ke.CommentListResponse response) {
            activity.binding.commentsCount.setText(activity.getString(R.string.comment_size_views) + app.misc.AppUtils.formatNumber(response.getComments().size()));
        }

        @Override
        public void onError(Throwable e) {
            activity.binding.commentsCount.setVisibility(android.view.View.GONE);
        }

        @Override
        public void onComplete() {
        }
    }

    /** The server's answer to adding the anime to, or taking it out of, the user's favourites: its message. */
    public static final class WatchlistToggleObserver implements io.reactivex.rxjava3.core.Observer<watchlist.WatchlistResponse> {
        public final AnimeDetailsActivity activity;

        public WatchlistToggleObserver(AnimeDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        }

        @Override
        public void onNext(watchlist.WatchlistResponse response) {
            android.widget.Toast.makeText(activity, response.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Throwable e) {
            android.widget.Toast.makeText(activity, e.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }
}
