package com.quareto.ui.seriedetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quareto.R;
import com.quareto.data.local.FavoriteStore;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.genres.Genre;
import com.quareto.di.Injectable;
import com.xw.repo.BubbleSeekBar;

import api.ApiService;

import app.download.EpisodeAdapter;
import app.download.ScrollTitleListener;
import app.home.PlaybackClickListener;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.misc.AppUtils;
import app.servers.ServerGroup;
import app.ui.listeners.ClickHandler;

import core.ActivityInitializer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Details of a series. The series comes in the intent extra "movie"; its details, seasons and
 * episodes are then loaded from the server (SerieDetailViewModel.getSerieDetails). The seasons
 * spinner picks the season whose episodes the list (EpisodeAdapter) shows.
 */
public class SerieDetailsActivity extends AppCompatActivity implements Injectable {
    public static final int NO_FLAGS = 0;
    /** NO_FLAGS under the name the report dialog's close button reads. */
    public static final int DEFAULT_FLAG = NO_FLAGS;
    public static final int REQUEST_CODE = 0;
    /** NO_FLAGS under the name the resume row's play button reads. */
    public static final int DEFAULT_STATE = NO_FLAGS;
    /** Whether Appodeal has finished starting (AppodealInitCallback2 reads it). */
    public static int appodealInitState;

    /** The settings manager, under the names the screen's listeners use. */
    @Inject
    public ApiService apiService;
    public ApiService settings;
    public ApiService settingsManager;

    public Media media;
    /** The token manager: a null access token means nobody is signed in. */
    public RegisterViewModel authManager;
    /** authManager under the name the comments list reads. */
    public RegisterViewModel tokenManager;
    /** The signed-in user's info and active profile. */
    public AuthManager userProvider;
    public SharedPreferences sharedPreferences;
    /** The account requests (ratings) of the signed-in user. */
    public repository.AuthRepository authRepository;
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;
    public com.quareto.ui.viewmodels.SerieDetailViewModel viewModel;
    /** viewModel under the name the comments dialog reads (loadComments, comments). */
    public com.quareto.ui.viewmodels.SerieDetailViewModel commentsViewModel;
    /** The catalogue repository (comment requests). */
    public app.repository.MediaRepository mediaRepository;
    /** The comments dialog's list, made anew each time the dialog opens. */
    public app.analytics.AnalyticsTracker commentsAdapter;
    public databinding.ActivitySerieDetailsBinding binding;
    /** The episodes of the season shown. */
    public EpisodeAdapter adapter;
    /** Whether the series is in My List (the favourite icon shows it). */
    public boolean isFavorite;
    /** The series as the server sent it, with its seasons (null until it arrives). */
    public Media serie;
    /**
     * The rewarded ads a free user watches before the resume row plays (RewardedAdClickListener
     * kind 1): AdMob's once loaded (RewardedAdLoadListener), MAX's.
     */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public com.applovin.mediation.ads.MaxRewardedAd maxRewardedAd;
    /** The screen's ads, let go once a premium user plays the resume row (StreamingClickListener). */
    public final AdsManager adsManager = new AdsManager();
    /** The Chromecast session, read as the screen resumes (the resume row casts to it when connected). */
    public com.google.android.gms.cast.framework.Session castSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie_details);
        binding = databinding.ActivitySerieDetailsBinding.bind(findViewById(R.id.root_layout));
        viewModel = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(com.quareto.ui.viewmodels.SerieDetailViewModel.class);
        commentsViewModel = viewModel;
        media = getIntent().getParcelableExtra("movie");
        adapter = new EpisodeAdapter(this, settings, sharedPreferences, mediaRepository, userProvider, tokenManager);
        binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewEpisodes.setNestedScrollingEnabled(false);
        binding.recyclerViewEpisodes.setAdapter(adapter);
        binding.backButton.setOnClickListener(new ClickHandler(this, 4));
        // The episode order button reverses the season's episodes.
        binding.toggleButton.setOnClickListener(new app.download.ToggleOrPayClickListener(this, 0));
        // What the intent carries shows at once; the server's copy fills the rest.
        showDetails(media);
        viewModel.serieDetail.observe(this, this::onSerieLoaded);
        viewModel.getSerieDetails(media.getId());
        if (com.applovin.impl.lz_2.c(userProvider) != 1) {
            loadRewardedAds();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        castSession = com.google.android.gms.cast.framework.CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if (serie != null) {
            showHistory(serie);
        }
    }

    /** Lets go of the rewarded ads the screen holds. */
    public final class AdsManager {
        public void destroy() {
            rewardedAd = null;
            maxRewardedAd = null;
        }
    }

    /** Loads the rewarded ad of the network the settings name, which the resume row's watch-an-ad button shows. */
    private void loadRewardedAds() {
        com.quareto.data.model.settings.Settings current = settings.getSettings();
        String network = current.getRewardedNetwork();
        if (getString(R.string.admob).equals(network)) {
            com.google.android.gms.ads.rewarded.RewardedAd.load(this, current.getRewardedAdUnitId(),
                    new com.google.android.gms.ads.AdRequest.Builder().build(), new app.download.RewardedAdLoadListener(this));
        } else if (getString(R.string.applovin).equals(network)) {
            maxRewardedAd = com.applovin.mediation.ads.MaxRewardedAd.getInstance(current.getApplovinRewardedUnitId(), this);
            maxRewardedAd.loadAd();
        } else if (getString(R.string.appodeal).equals(network)) {
            com.appodeal.ads.Appodeal.initialize(this, current.getAppodealAppKey(), com.appodeal.ads.Appodeal.REWARDED_VIDEO, new app.download.AppodealInitCallback2());
        }
    }

    /**
     * The continue-watching row: the episode of the series watched last on this device
     * (HistoryObserver); an entry of the series without an episode has none to resume.
     */
    private void showHistory(Media shown) {
        com.quareto.data.local.entity.History watched = mediaRepository.historyDao.find(shown.getId());
        new androidx.lifecycle.MutableLiveData<>(watched == null || watched.episodeId == null ? null : watched)
                .observe(this, new app.download.HistoryObserver(this, shown));
    }

    /** The kept position of the resume row's episode (null: none kept), as its progress. */
    public void applyResume(com.quareto.data.local.entity.History history, com.quareto.data.model.media.Resume resume) {
        if (resume == null || resume.getResumePosition() == null || resume.getMovieDuration() == null || resume.getMovieDuration() <= 0) {
            binding.historyProgress.setVisibility(View.GONE);
            return;
        }
        binding.historyProgress.setVisibility(View.VISIBLE);
        binding.historyProgress.setProgress((int) (resume.getResumePosition() * 100L / resume.getMovieDuration()));
    }

    /**
     * Plays the resume row's episode (past its gates: StreamingClickListener kind 2 and the ads):
     * its links from the server, then StreamLinkCallback (a link choice, an embed page, the
     * resolver's qualities, a direct stream or the cast queue).
     */
    public void playFromHistory(com.quareto.data.local.entity.History history, Media shown) {
        mediaRepository.api.getEpisodeStream(history.episodeId)
                .subscribeOn(schedulers.AppSchedulers.io).observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(new app.download.StreamLinkCallback(this, history, shown));
    }

    /** Plays the resume row's episode from its first link (a direct stream). */
    public static void startStream(SerieDetailsActivity activity, com.quareto.data.local.entity.History history, ke.CommentListResponse streams, Media shown) {
        playStream(activity, streams.getSources().get(0).getLinks().get(0).getLink(), history, streams, shown);
    }

    /** Plays one stream (url) of the resume row's episode in the built-in player, with its season and next episode. */
    public static void playStream(SerieDetailsActivity activity, String url, com.quareto.data.local.entity.History history, ke.CommentListResponse streams, Media shown) {
        app.streams.StreamSource episode = streams.getSources().get(0);
        AppUtils.startEpisodePlayer(activity, shown, null, null, episode, episode.getLinks().get(0), url, "1");
    }

    /** The server's copy of the series: its details, its seasons and the buttons that act on it. */
    public void onSerieLoaded(Media loaded) {
        serie = loaded;
        showDetails(loaded);
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollTitleListener(this, loaded));
        binding.buttonShare.setOnClickListener(new PlaybackClickListener(this, loaded, 2));
        binding.buttonRate.setOnClickListener(v -> showRatingDialog(loaded));
        binding.buttonReport.setOnClickListener(new app.home.MultiClickListener(3, this, loaded));
        binding.favoriteButton.setOnClickListener(v -> onFavoriteClicked(loaded));
        binding.trailerButton.setOnClickListener(new app.details.CertificationClickListener(this, loaded, 1));
        loadFavoriteState(loaded);
        showHistory(loaded);
        // The comments dialog (read and post), unless the settings turn comments off.
        if (settings.getSettings().getEnableComments() == 1) {
            binding.buttonComments.setVisibility(View.VISIBLE);
            binding.buttonComments.setOnClickListener(new app.ui.browse.ActionClickListener(2, this, loaded));
        } else {
            binding.buttonComments.setVisibility(View.GONE);
        }
        showSeasons(loaded.getSeasons());
        // A free user sees the native ad, when the settings turn it on.
        if (com.applovin.impl.lz_2.c(userProvider) != 1) {
            AppUtils.loadNativeAds(settings, this, binding, null, null, null, null);
        }
    }

    /** The series' name, year, genres, overview, rating, premium badge and images. */
    private void showDetails(Media shown) {
        binding.textSerieTitle.setText(shown.getName());
        binding.textOverview.setText(shown.getOverview());
        String releaseDate = shown.getReleaseDate();
        binding.textReleaseYear.setText(releaseDate != null && releaseDate.length() >= 4 ? releaseDate.substring(0, 4) : "");
        StringBuilder genres = new StringBuilder();
        if (shown.getGenres() != null) {
            for (Genre genre : shown.getGenres()) {
                genres.append(genres.length() == 0 ? "" : ", ").append(genre.getName());
            }
        }
        binding.textGenre.setText(genres);
        binding.textRating.setText(String.valueOf(shown.getVoteAverage()));
        // The vote average is out of 10, the bar's five stars out of 5.
        binding.ratingBar.setRating(shown.getVoteAverage() / 2.0F);
        binding.premiumBadge.setVisibility(shown.getPremium() == 1 ? View.VISIBLE : View.GONE);
        if (shown.getBackdropPath() != null) {
            AppUtils.loadImage(this, shown.getBackdropPath(), binding.backgroundImage);
        }
        if (shown.getPosterPath() != null) {
            AppUtils.loadImage(this, shown.getPosterPath(), binding.posterImage);
        }
    }

    /** Fills the seasons spinner; picking a season shows its episodes (the first one at start). */
    private void showSeasons(List<ServerGroup> seasons) {
        List<String> names = new ArrayList<>();
        for (ServerGroup season : seasons) {
            names.add(season.getName() != null ? season.getName() : getString(R.string.serie_season, season.getNumber()));
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.seasonsSpinner.setAdapter(spinnerAdapter);
        binding.seasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showSeason(seasons.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (!seasons.isEmpty()) {
            showSeason(seasons.get(0));
        }
    }

    /**
     * The rating dialog: three sliders (story, characters, music) whose average the label shows;
     * its button sends the rating for the series (RatingDialogClickListener's series kind). Only a
     * signed-in user may rate.
     */
    public void showRatingDialog(Media rated) {
        if (authManager.getToken().getAccessToken() == null) {
            android.widget.Toast.makeText(this, getText(R.string.review_require_login), android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        android.app.Dialog dialog = new android.app.Dialog(this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_review);
        dialog.setCancelable(true);
        android.view.WindowManager.LayoutParams params = window.WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        com.facebook.appevents.f_2.e(dialog, params);
        params.gravity = android.view.Gravity.BOTTOM;
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        params.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        android.widget.TextView userRating = dialog.findViewById(R.id.userRating);
        BubbleSeekBar story = dialog.findViewById(R.id.storySeekbar);
        BubbleSeekBar characters = dialog.findViewById(R.id.caractersSeekbar);
        BubbleSeekBar motion = dialog.findViewById(R.id.mottionsdesginSeekbar);
        BubbleSeekBar music = dialog.findViewById(R.id.musicSeekbar);
        // As on the movie screen, the motion design slider stays hidden but counts in the label.
        motion.setVisibility(View.GONE);
        ((android.widget.TextView) dialog.findViewById(R.id.movietitle)).setText(rated.getName());
        story.setOnProgressChangedListener(new app.moviedetails.ads.SeekBarSumLabelUpdaterA(userRating, story, characters, motion, music));
        characters.setOnProgressChangedListener(new app.moviedetails.ads.SeekBarSumLabelUpdaterB(userRating, story, characters, motion, music));
        motion.setOnProgressChangedListener(new app.moviedetails.ads.SeekBarSumLabelUpdaterC(userRating, story, characters, motion, music));
        music.setOnProgressChangedListener(new app.moviedetails.ads.SeekBarSumLabelUpdaterD(userRating, story, characters, motion, music));
        dialog.findViewById(R.id.view_report).setOnClickListener(
                new app.moviedetails.ads.RatingDialogClickListener(this, rated, story, characters, motion, music, dialog, 1));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new app.moviedetails.ads.DialogDismissListener(dialog, 0));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /** Whether My List is kept on the server: the setting says so and somebody is signed in. */
    private boolean favoritesOnline() {
        return settings.getSettings().getFavoriteOnline() == 1 && authManager.getToken().getAccessToken() != null;
    }

    /** Reads whether the series is in My List (on the server or on the device) into the icon. */
    private void loadFavoriteState(Media shown) {
        if (favoritesOnline()) {
            mediaRepository.api.getFavoriteStatus(shown.getId())
                    .subscribeOn(schedulers.AppSchedulers.io).observeOn(mainthread.MainScheduler.mainThread())
                    .subscribe(status -> showFavorite(status.getStatus() == 1), Throwable::printStackTrace);
        } else {
            showFavorite(mediaRepository.favoritesDao.isFavorite(FavoriteStore.SERIE, Integer.parseInt(shown.getId())));
        }
    }

    private void showFavorite(boolean favorite) {
        isFavorite = favorite;
        binding.favoriteIcon.setImageResource(favorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }

    /**
     * My List: adds the series, or takes it out when it is there. Online favourites go to the
     * server, which answers with the new state; otherwise the device keeps the series
     * (SeriesDetailTask through the view model).
     */
    public void onFavoriteClicked(Media shown) {
        if (favoritesOnline()) {
            (isFavorite ? mediaRepository.api.removeFavorite(shown.getId()) : mediaRepository.api.addFavorite(shown.getId()))
                    .subscribeOn(schedulers.AppSchedulers.io).observeOn(mainthread.MainScheduler.mainThread())
                    .subscribe(answer -> {
                        showFavorite(answer.getStatus() == 1);
                        android.widget.Toast.makeText(this, answer.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
                    }, error -> android.widget.Toast.makeText(this, error.getMessage(), android.widget.Toast.LENGTH_SHORT).show());
            return;
        }
        com.quareto.data.local.entity.Series series = new com.quareto.data.local.entity.Series(
                shown.getId(), shown.getTmdbId(), shown.getPosterPath(), shown.getOverview());
        if (isFavorite) {
            mediaRepository.removeSeries(series);
            android.widget.Toast.makeText(this, R.string.remove_watch_list, android.widget.Toast.LENGTH_SHORT).show();
        } else {
            viewModel.addToFavorite(series);
            android.widget.Toast.makeText(this, R.string.added_to_watchlist, android.widget.Toast.LENGTH_SHORT).show();
        }
        showFavorite(!isFavorite);
    }

    /** Shows one season's episodes in the list. */
    public void showSeason(ServerGroup season) {
        adapter.setSeason(serie, season);
    }
}
