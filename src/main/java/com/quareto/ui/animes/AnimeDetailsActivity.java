package com.quareto.ui.animes;

import android.os.Bundle;
import android.widget.TextView;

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
 * Details of an anime. The title comes in the intent extra "movie"; loadAnimeData() shows the
 * anime as the view model last loaded it.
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
    /** The episodes' row. */
    public final app.lists.EpisodeListAdapter episodeAdapter = new app.lists.EpisodeListAdapter();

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
        animeViewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        historyHelper = new app.listeners2.RelatedItemsAdapter(new app.misc.UiStateModel(), settings);
        animeViewModel.related.observe(this, new app.details.DataObserver(this, 0));
        media = getIntent().getParcelableExtra("movie");
        if (media != null) {
            animeViewModel.loadRelated(media.getId());
            showMedia(media);
        }
    }

    /** Shows the anime that the view model loads (refreshMedia), from now on. */
    public void loadAnimeData() {
        animeViewModel.animeDetail.removeObservers(this);
        animeViewModel.animeDetail.observe(this, loaded -> {
            if (loaded != null) {
                media = loaded;
                showMedia(loaded);
            }
        });
    }

    public void showMedia(Media anime) {
        ((TextView) findViewById(R.id.detail_title)).setText(anime.getName());
        ((TextView) findViewById(R.id.detail_rating)).setText(getString(R.string.detail_rating, anime.getVoteAverage()));
        ((TextView) findViewById(R.id.detail_overview)).setText(anime.getOverview());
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
}
