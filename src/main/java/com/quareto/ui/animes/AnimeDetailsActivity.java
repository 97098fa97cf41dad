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
    }

    /**
     * Plays the anime of a watch-history entry: its first server through the built-in player (or
     * EmbedActivity for an embed link), as the movie screen plays one. No server: a toast.
     */
    public void resolveAndPlay(com.quareto.data.local.entity.History history, Media anime) {
        java.util.List<app.media.MediaItem2> videos = anime.getVideos();
        if (videos == null || videos.isEmpty()) {
            android.widget.Toast.makeText(this, R.string.stream_is_currently_not_available_for_this_media,
                    android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        app.media.MediaItem2 video = videos.get(0);
        if (video.getEmbed() == 1) {
            startActivity(new android.content.Intent(this, com.quareto.ui.player.activities.EmbedActivity.class).putExtra("link", video.getLink()));
            return;
        }
        app.playback.EasyPlexIntentBuilder builder = app.playback.EasyPlexIntentBuilder.create(
                anime.getId(), null, video.getServer(), "anime", anime.getName(), video.getLink(), anime.getBackdropPath(),
                null, null, null, null, null, null, null, null, null, anime.getPremium(), video.getHls(),
                anime.getOverview(), anime.getPosterPath(), anime.getRuntime(), anime.getIntroTime(), null, null,
                anime.getVoteAverage(), video.getDrmUuid(), video.getDrmLicenseUri(), video.getDrm());
        startActivity(new android.content.Intent(this, com.quareto.ui.player.activities.EasyPlexMainPlayer.class)
                .putExtra(app.playback.EasyPlexIntentBuilder.KEY, builder));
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
