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

import androidx.appcompat.app.AlertDialog;

import app.managers.AuthManager;
import app.media.MediaItem2;
import app.misc.AppUtils;
import app.playback.EasyPlexIntentBuilder;
import app.repository.MediaRepository;

import com.applovin.impl.lz_2;
import com.appodeal.ads.Appodeal;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.local.entity.Stream;
import com.quareto.di.Injectable;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;
import com.quareto.ui.player.cast.ExpandedControlsActivity;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.viewmodels.LoginViewModel;
import com.quareto.ui.viewmodels.StreamingDetailViewModel;

import core.ActivityInitializer;

import databinding.ActivityStreamingDetailsBinding;

import repository.AnimeRepository;

import window.WindowUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Details of a live TV channel. The channel comes in the intent extra "movie"; MediaDetailsObserver
 * (kind 0) fills the screen from it: poster, name, genre, related channels, report, favourite,
 * play, ads. Its rewarded ads' listeners are the classes StreamingetailsActivity$7 to $14 (the
 * names javac gives anonymous classes), so this class declares no anonymous class.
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
    /** The rewarded ads that unlock a channel for a free user (loadRewardedAd; none until loaded). */
    public MaxRewardedAd maxRewardedAd;
    public RewardedAd rewardedAd;
    /** How many rewarded ads were earned on channel screens in this run. */
    public static int counter;
    /** The cast session the channel plays on, when one is connected. */
    public Session castSession;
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
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if (settingsManager.getSettings().getAdsUnlock() == 1 && lz_2.c(premiumStatus) != 1) {
            loadRewardedAd();
        }
    }

    /**
     * Plays the channel once the play button's gates let it (PlayOnClickListener): as startStream.
     */
    public void playMedia(Media media) {
        startStream(media);
    }

    /**
     * Plays the channel (also once a rewarded ad is watched): with servers (its videos), the user
     * picks one when the settings ask for the server dialog and there are several, else the first
     * plays (ServerSelectionClickListener); without servers, its single link plays.
     */
    public void startStream(Media media) {
        List<MediaItem2> videos = media.getVideos();
        if (videos != null && !videos.isEmpty()) {
            if (settingsManager.getSettings().getServerDialogSelection() == 1 && videos.size() > 1) {
                String[] servers = new String[videos.size()];
                for (int i = 0; i < videos.size(); i++) {
                    servers[i] = videos.get(i).getServer() + (videos.get(i).getLang() == null ? "" : " - " + videos.get(i).getLang());
                }
                new AlertDialog.Builder(this)
                        .setTitle(R.string.stream_choose_server)
                        .setCancelable(true)
                        .setItems(servers, new ServerSelectionClickListener(0, this, media))
                        .show();
            } else {
                new ServerSelectionClickListener(0, this, media).onClick(null, 0);
            }
            return;
        }
        String link = media.getLink();
        if (link == null || link.isEmpty()) {
            Toast.makeText(this, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        if (media.getEmbed() == 1) {
            startActivity(new Intent(this, EmbedActivity.class).putExtra("link", link));
            return;
        }
        startStream(media, link, null);
    }

    /**
     * Plays one link of the channel (server, when it comes from one): on the cast session when one
     * is connected, in the external player when the settings ask for it, else in the built-in player.
     */
    public void startStream(Media media, String link, MediaItem2 server) {
        if (castSession != null && castSession.isConnected()) {
            castStream(media, link);
        } else if (settingsManager.getSettings().getExternalPlayer() == 1) {
            playWithExternalPlayer(media, link, server);
        } else {
            playStream(media, link, server);
        }
    }

    /** Plays a link of the channel in the built-in player (EasyPlexMainPlayer), as a live stream. */
    public void playStream(Media media, String link, MediaItem2 server) {
        String genre = media.getGenres() == null || media.getGenres().isEmpty() ? null : media.getGenres().get(0).getName();
        int hls = server != null ? server.getHls() : link.contains(".m3u8") ? 1 : 0;
        EasyPlexIntentBuilder builder = EasyPlexIntentBuilder.create(
                media.getId(), null, server == null ? null : server.getServer(), "streaming", media.getName(), link, media.getPosterPath(),
                null, null, null, null, null, null, null, null, null, media.getPremium(), hls,
                media.getOverview(), media.getPosterPath(), 0, 0, genre, null,
                media.getVoteAverage(), server == null ? null : server.getDrmUuid(), server == null ? null : server.getDrmLicenseUri(),
                server == null ? 0 : server.getDrm());
        startActivity(new Intent(this, EasyPlexMainPlayer.class).putExtra(EasyPlexIntentBuilder.KEY, builder));
    }

    /** Plays a link of the channel in the external player (MX Player). */
    public void playWithExternalPlayer(Media media, String link, MediaItem2 server) {
        AppUtils.streamMediaInMxPlayer(this, link, media);
    }

    /** Plays a link of the channel on the cast session's receiver and opens the cast controls. */
    public void castStream(Media media, String link) {
        RemoteMediaClient client = ((CastSession) castSession).getRemoteMediaClient();
        if (client == null) {
            Toast.makeText(this, R.string.cast_no_media_client, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaQueueItem item = new MediaQueueItem.Builder(new MediaInfo.Builder(link).build())
                .setAutoplay(true)
                .build();
        client.queueLoad(new MediaQueueItem[]{item}, 0, 0, null);
        startActivity(new Intent(this, ExpandedControlsActivity.class));
    }

    /**
     * The subscribe dialog for a channel a free user must unlock: go premium opens the settings
     * (account and plan), watch an ad shows the rewarded ad the settings name and then plays
     * (RewardedAdClickListener), close dismisses it.
     */
    public void showSubscribeDialog(Media media) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_to_unlock);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        com.facebook.appevents.f_2.e(dialog, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SettingsDialogClickListener(this, dialog));
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(dialog, media, this));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissOnClickListener(dialog, 0));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Loads the rewarded ad of the network the settings name, for a free user who may unlock a
     * channel by watching one (AdMob and AppLovin MAX load ahead, Appodeal starts; the others load
     * as they show).
     */
    public void loadRewardedAd() {
        String network = settingsManager.getSettings().getRewardedNetwork();
        if (getString(R.string.applovin).equals(network)) {
            maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), this);
            maxRewardedAd.loadAd();
        } else if ("Admob".equals(network)) {
            RewardedAd.load(this, settingsManager.getSettings().getRewardedAdUnitId(), new AdRequest.Builder().build(), new RewardedLoader(this));
        } else if ("Appodeal".equals(network)) {
            Appodeal.initialize(this, settingsManager.getSettings().getAppodealAppKey(), Appodeal.REWARDED_VIDEO, new AppodealInitCallback(0));
        }
    }

    /** Keeps the AdMob rewarded ad once loaded (a failed load leaves none). */
    static final class RewardedLoader extends RewardedAdLoadCallback {
        private final StreamingetailsActivity activity;

        RewardedLoader(StreamingetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            activity.rewardedAd = ad;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            activity.rewardedAd = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
