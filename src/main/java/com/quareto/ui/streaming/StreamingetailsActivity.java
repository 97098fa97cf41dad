package com.quareto.ui.streaming;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import api.ApiService;

import app.managers.AuthManager;
import app.playback.EasyPlexIntentBuilder;
import app.repository.MediaRepository;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.local.entity.Stream;
import com.quareto.di.Injectable;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.viewmodels.LoginViewModel;
import com.quareto.ui.viewmodels.StreamingDetailViewModel;

import core.ActivityInitializer;

import databinding.ActivityStreamingDetailsBinding;

import repository.AnimeRepository;

import window.WindowUtils;

import javax.inject.Inject;

/**
 * Details of a live TV channel. The channel comes in the intent extra "movie"; MediaDetailsObserver
 * (kind 0) fills the screen from it: poster, name, genre, related channels, report, favourite,
 * play, ads.
 */
public class StreamingetailsActivity extends AppCompatActivity implements Injectable {
    public static final int DEFAULT_FLAG = 0;
    /** The request code of the back button's dialog listener. */
    public static final int REQUEST_CODE = 0;

    /** The settings manager. */
    @Inject
    public ApiService settingsManager;
    /** The signed-in user; userSession and premiumStatus are the same manager (premium check). */
    public AuthManager authManager;
    public AuthManager userSession;
    public AuthManager premiumStatus;
    public MediaRepository mediaRepository;
    /** The user's side of the API (online favourites). */
    public AnimeRepository animeRepository;
    public ViewModelProvider.Factory viewModelFactory;
    /** The app's preferences; sharedPreferences is the same file. */
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    /**
     * The preference that holds the app's verification and the value it has while unverified: while
     * the stored value equals the default, the related-channels observer closes the app.
     */
    public String preferenceKey = "app_verification";
    public String preferenceDefault = "";
    /**
     * Whether this screen may stay open once the details arrive (the details observer closes the
     * app otherwise). Like the other details screens' verification flags, nothing here sets it.
     */
    public boolean isVerified;

    public StreamingDetailViewModel streamingDetailViewModel;
    /** streamingDetailViewModel under the name the watchlist button uses. */
    public StreamingDetailViewModel viewModel;
    public LoginViewModel loginViewModel;
    /** The channel, once shown. */
    public final MutableLiveData<Media> mediaData = new MutableLiveData<>();

    public Media media;
    /** The channel as the local watchlist keeps it, built when the details are shown. */
    public Stream stream;
    /** The channel's last genre name. */
    public String genreName;
    /** Whether the channel is in the user's online favourites, as the server last said. */
    public boolean isFavorite;
    /** The same state as the watchlist button flips it. */
    public boolean inFavorites;
    public RelatedstreamingAdapter relatedAdapter = new RelatedstreamingAdapter();
    /** The screen's AppLovin interstitial (none unless the ad settings make one). */
    public MaxInterstitialAd interstitialAd;
    /** The web-view ad's countdown, while one is shown. */
    public CountDownTimer countDownTimer;
    public ActivityStreamingDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = ActivityStreamingDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userSession = authManager;
        premiumStatus = authManager;
        sharedPreferences = preferences;
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        streamingDetailViewModel = provider.get(StreamingDetailViewModel.class);
        viewModel = streamingDetailViewModel;
        loginViewModel = provider.get(LoginViewModel.class);
        // The server's answer about the online favourite also sets the watchlist button's state.
        loginViewModel.favoriteData.observe(this, status -> inFavorites = status != null && status.getStatus() == 1);
        media = getIntent().getParcelableExtra("movie");
        if (media != null) {
            ((TextView) findViewById(R.id.detail_title)).setText(media.getName());
            ((TextView) findViewById(R.id.detail_rating)).setText(getString(R.string.detail_rating, media.getVoteAverage()));
            ((TextView) findViewById(R.id.detail_overview)).setText(media.getOverview());
            mediaData.observe(this, new MediaDetailsObserver(this, 0));
            mediaData.setValue(media);
        }
    }

    /** Plays the channel: an embed link opens EmbedActivity, any other link the built-in player. */
    public void playMedia(Media media) {
        String link = media.getLink();
        if (link == null || link.isEmpty()) {
            Toast.makeText(this, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        if (media.getEmbed() == 1) {
            startActivity(new Intent(this, EmbedActivity.class).putExtra("link", link));
            return;
        }
        String genre = media.getGenres() == null || media.getGenres().isEmpty() ? null : media.getGenres().get(0).getName();
        EasyPlexIntentBuilder builder = EasyPlexIntentBuilder.create(
                media.getId(), null, null, "streaming", media.getName(), link, media.getPosterPath(),
                null, null, null, null, null, null, null, null, null, media.getPremium(), link.contains(".m3u8") ? 1 : 0,
                media.getOverview(), media.getPosterPath(), 0, 0, genre, null,
                media.getVoteAverage(), null, null, 0);
        startActivity(new Intent(this, EasyPlexMainPlayer.class).putExtra(EasyPlexIntentBuilder.KEY, builder));
    }

    /**
     * The subscribe dialog for a channel the user may not play yet: "go premium" opens the settings
     * (account and plan), close dismisses it.
     */
    public void showSubscribeDialog(Media media) {
        com.quareto.ui.moviedetails.MovieDetailsActivity.showSubscribeDialog(this);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /** The cast state the screen last saw (CastState); the cast state listener reads it (DownloadNotifier). */
    public static int castSessionState;

    /** Redraws the toolbar, whose cast button follows the cast state. */
    public void refreshCastButton() {
        invalidateOptionsMenu();
    }
}
