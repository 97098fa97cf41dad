package com.quareto.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import app.listeners.ActionClickListener8;
import app.listeners.ActionDialogListener;
import app.listeners.DialogActionListener;
import app.listeners.DismissClickListener;
import app.listeners.MovieStreamController;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.media.MediaItem2;
import app.moviedetails.ads.AdLoadListener;
import app.moviedetails.ads.AppodealInitCallback;
import app.moviedetails.ads.DialogDismissListener;
import app.moviedetails.ads.ReviewSubmitClickListener;
import app.moviedetails.ads.RewardedAdClickListener;
import app.moviedetails.ads.RewardedAdLoader;
import app.moviedetails.ads.SettingsNavigationClickListener;
import app.moviedetails.ads.StreamChooserListener;
import app.playback.EasyPlexIntentBuilder;

import com.applovin.impl.lz_2;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.di.Injectable;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.settings.SettingsActivity;
import com.unity3d.ads.UnityAds;

import core.ActivityInitializer;

import java.util.List;

import javax.inject.Inject;

import presenter.MediaDialogPresenter;

import window.WindowUtils;

/**
 * Details of a movie. The title comes in the intent extra "movie".
 */
public class MovieDetailsActivity extends AppCompatActivity implements Injectable {
    public static final int DEFAULT_FLAG = 0;

    /** The settings manager. */
    @Inject
    public ApiService settings;
    /** The token manager: a null access token means nobody is signed in. */
    @Inject
    public RegisterViewModel settingsHelper;
    /** The signed-in user's info, read by the premium check (lz_2.c). */
    @Inject
    public AuthManager userSession;
    /** The settings manager, under the name the download button uses. */
    @Inject
    public ApiService settingsManager;
    /** The signed-in user's info, under the names the download button uses. */
    @Inject
    public AuthManager subscriptionManager;
    @Inject
    public AuthManager authManager;

    public Media media;
    /** The web view ad's countdown while its dialog is open (WebViewAdTimer), else null. */
    public CountDownTimer countDownTimer;
    /** True once the web view ad's page has been loaded in the current countdown. */
    public boolean isAdShown;

    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;
    public app.repository.MediaRepository mediaRepository;
    /** The account requests (ratings) of the signed-in user. */
    public repository.AuthRepository userPreferences;
    public android.content.SharedPreferences preferences;
    public databinding.ActivityMovieDetailBinding binding;
    /** Whether the title is in the user's list (the favourite icon shows it). */
    public boolean isResumed;
    public com.quareto.ui.viewmodels.MovieDetailViewModel movieDetailViewModel;
    public com.quareto.ui.viewmodels.LoginViewModel loginViewModel;
    public app.listeners2.CastAdapter castAdapter;
    public app.listeners2.RelatedItemsAdapter relatedAdapter;
    /** The comments dialog's list, made anew each time the dialog opens. */
    public app.analytics.AnalyticsTracker analyticsTracker;
    public com.applovin.mediation.ads.MaxInterstitialAd maxInterstitialAd;
    /** The title as the download list keeps it, and the name of its last genre. */
    public com.quareto.data.local.entity.Download download;
    public String genreName;
    /**
     * Whether this screen may stay open once the details arrive (the details observer closes the
     * app otherwise). It guards like the other screens' verification flags, and nothing here
     * sets it: no key or setting passes that check.
     */
    public boolean isTrailerEnabled;
    /** The saved position (ms) of the title for this user, or -1 when there is none. */
    public long resumePosition = -1;
    /** Finds the streams of a server whose link must be resolved first (StreamChooserListener). */
    public MediaDialogPresenter streamLoader;
    /** The cast session when one was on as play was pressed (the play branches cast then). */
    public CastSession castSession;
    /** The rewarded ad of the network the settings name, once loaded (loadRewardedAds). */
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public com.wortise.ads.rewarded.RewardedAd wortiseRewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);
        media = getIntent().getParcelableExtra("movie");
        binding = databinding.ActivityMovieDetailBinding.bind(findViewById(R.id.root_layout));
        streamLoader = new MediaDialogPresenter(this);
        if (viewModelFactory != null) {
            androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory);
            movieDetailViewModel = provider.get(com.quareto.ui.viewmodels.MovieDetailViewModel.class);
            loginViewModel = provider.get(com.quareto.ui.viewmodels.LoginViewModel.class);
        }
        castAdapter = new app.listeners2.CastAdapter();
        relatedAdapter = new app.listeners2.RelatedItemsAdapter(new app.misc.UiStateModel(), settings);
        binding.recyclerCast.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        // The details (ObserverHandler's default kind fills the screen), then their request.
        movieDetailViewModel.movieDetailLiveData.observe(this, new app.listeners.ObserverHandler(this, 6));
        loadMovieDetails(media.getId());
        // Free users' ads: the rewarded ad behind the subscribe dialog, and a Unity Ads
        // interstitial when the settings name that network for interstitials.
        if (lz_2.c(userSession) != 1) {
            loadRewardedAds();
            if (getString(R.string.unityads).equals(settings.getSettings().getInterstitialNetwork())) {
                UnityAds.load(settings.getSettings().getAdUnitId(), new AdLoadListener(this));
            }
        }
    }

    /** Loads the movie's details again (after a rating), for the screen's details observer. */
    public void loadMovieDetails(String id) {
        movieDetailViewModel.getMovieDetails(id, settings.getSettings().accessToken);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /** Shows the year of a "yyyy-MM-dd" release date. */
    public void setReleaseYear(String releaseDate) throws java.text.ParseException {
        java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(releaseDate);
        binding.textReleaseYear.setText(new java.text.SimpleDateFormat("yyyy", java.util.Locale.US).format(date));
    }

    /** Reads the title's saved position for the signed-in user (ResumeDao) into resumePosition. */
    public void fetchResumeState(String id) {
        Integer userId = userSession.getUserInfo().getId();
        resumePosition = userId == null ? -1
                : mediaRepository.resumeDao.getPositionForMainAccount(Integer.parseInt(id), userId);
    }

    /**
     * Plays the movie: with server selection on and several servers the user picks one from
     * "server - lang" labels (the rows follow the videos' order, as StreamChooserListener reads
     * them); otherwise the first server plays. StreamChooserListener takes the server on: an embed
     * page, a link the resolver turns into qualities, or a direct stream.
     */
    public void playMedia(Media movie) {
        List<MediaItem2> videos = movie.getVideos();
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(this, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        StreamChooserListener chooser = new StreamChooserListener(this, movie);
        if (settings.getSettings().getServerDialogSelection() == 1 && videos.size() > 1) {
            String[] servers = new String[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer() + " - " + videos.get(i).getLang();
            }
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.movie_choose_server)
                    .setCancelable(true)
                    .setItems(servers, chooser)
                    .show();
        } else {
            chooser.onClick(null, 0);
        }
    }

    /**
     * Plays one stream (url) of the movie's server video in the built-in player. The server's
     * source and app name were made the shared ApiConfig values when it was chosen.
     */
    public void playInPlayer(Media movie, String url, MediaItem2 video) {
        String genre = movie.getGenres() == null || movie.getGenres().isEmpty() ? null : movie.getGenres().get(0).getName();
        EasyPlexIntentBuilder builder = EasyPlexIntentBuilder.create(
                movie.getId(), null, video.getServer(), "0", movie.getTitle(), url, movie.getBackdropPath(),
                null, null, null, null, null, null, null, null, null, movie.getPremium(), video.getHls(),
                movie.getOverview(), movie.getPosterPath(), movie.getRuntime(), movie.getIntroTime(), genre, null,
                movie.getVoteAverage(), video.getDrmUuid(), video.getDrmLicenseUri(), video.getDrm());
        startActivity(new Intent(this, EasyPlexMainPlayer.class).putExtra(EasyPlexIntentBuilder.KEY, builder));
    }

    /**
     * The player sheet (player mode 1): the stream url goes to VLC, MX Player, Web Video Caster or
     * the built-in player, as the user picks; close dismisses it.
     */
    public void playInAlternatePlayer(Media movie, String url, MediaItem2 video) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        com.facebook.appevents.f_2.e(dialog, params);
        params.gravity = android.view.Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.findViewById(R.id.vlc).setOnClickListener(new ActionClickListener8(dialog, movie, this, url, video));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new DialogActionListener(dialog, movie, this, url, video));
        dialog.findViewById(R.id.webCast).setOnClickListener(new ActionDialogListener(dialog, movie, this, url, video));
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new ReviewSubmitClickListener(dialog, movie, this, url, video));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 2));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Casts a stream (url) of the movie to the connected Chromecast, with the movie's title,
     * overview and backdrop (else poster) as its metadata: a popup on the play button offers play
     * now, play next (while the receiver holds the app's queue) and add to queue, which
     * CastQueueItemMenuListener carries out. The session is looked up again, as it may have ended
     * while the stream was being chosen.
     */
    public void castMedia(Media movie, String url) {
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        com.google.android.gms.cast.framework.media.RemoteMediaClient client =
                session == null || !session.isConnected() ? null : session.getRemoteMediaClient();
        if (client == null) {
            Toast.makeText(this, R.string.cast_no_media_client, Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.android.gms.cast.MediaMetadata metadata =
                new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, movie.getDisplayTitle());
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, movie.getOverview());
        String image = movie.getBackdropPath() != null ? movie.getBackdropPath() : movie.getPosterPath();
        if (image != null) {
            metadata.addImage(new com.google.android.gms.common.images.WebImage(android.net.Uri.parse(image)));
        }
        com.google.android.gms.cast.MediaInfo info = new com.google.android.gms.cast.MediaInfo.Builder(url)
                .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(metadata)
                .build();
        castqueue.CastQueueManager queueManager = castqueue.CastQueueManager.getInstance(this);
        popup.PopupMenuHelper popup = new popup.PopupMenuHelper(this, binding.buttonMore);
        popup.getMenuInflater().inflate(queueManager.detached || queueManager.queue.isEmpty()
                ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.menu);
        popup.listener = new app.ui.listeners2.CastQueueItemMenuListener(this, info, client);
        popup.show();
    }

    /**
     * The downloads dialog: the movie's download links ("server - lang"; its own downloads list when
     * the settings keep download links apart, else its videos). The picked link is added to the
     * app's download list under the movie's title (startDownload).
     */
    public void showDownloadsDialog(Media movie) {
        List<MediaItem2> links = settingsManager.getSettings().getSeparateDownloadLinks() == 1
                ? movie.getDownloads() : movie.getVideos();
        if (links == null || links.isEmpty()) {
            app.misc.AppDialogs.showNoDownloadDialog(this, getString(R.string.about_no_stream_download));
            return;
        }
        String[] labels = new String[links.size()];
        for (int i = 0; i < links.size(); i++) {
            labels[i] = links.get(i).getServer() + " - " + links.get(i).getLang();
        }
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_download)
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> startDownload(movie, links.get(which)))
                .show();
    }

    /**
     * Adds one download link to the app's download list under the movie's title (a file named
     * after it, with the link's extension, in the download folder the storage settings name) and starts it.
     */
    public void startDownload(Media movie, MediaItem2 link) {
        String name = downloads.InfoRequest.fileName(movie.getTitle() != null ? movie.getTitle() : movie.getId(), link.getLink());
        com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo info =
                new com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo(link.getLink(), null, name);
        info.description = movie.getTitle();
        info.mediaId = movie.getId();
        info.mediaName = movie.getTitle();
        info.mediaBackdrop = movie.getBackdropPath();
        info.mediaType = "0";
        // The title as the download list keeps it (its record, with the link), read when the file is played.
        if (download != null && mediaRepository != null) {
            download.link = link.getLink();
            mediaRepository.downloadDao.save(download);
        }
        downloads.InfoRequest.getInstance(this).runDownload(info);
        Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    /**
     * The subscribe dialog for a movie the user may not play (stream true) or download (stream
     * false) yet: watching the rewarded ad of the network the settings name plays it (or opens
     * the downloads), "go premium" opens the settings (account and plan), close dismisses it.
     */
    public void showSubscribeDialog(Media movie, boolean stream) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_to_unlock);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        com.facebook.appevents.f_2.e(dialog, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, movie, stream, dialog));
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SettingsNavigationClickListener(this, dialog, 0));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Loads the rewarded ad of the network the settings name (default_rewarded_network), which
     * the subscribe dialog's watch-an-ad button shows (RewardedAdClickListener). Vungle, Unity Ads
     * and Audience Network load theirs when the button is pressed.
     */
    public void loadRewardedAds() {
        String network = settings.getSettings().getRewardedAdNetwork();
        if (getString(R.string.admob).equals(network)) {
            loadRewardedAd();
        } else if (getString(R.string.applovin).equals(network)) {
            maxRewardedAd = MaxRewardedAd.getInstance(settings.getSettings().getApplovinRewardUnitId(), this);
            maxRewardedAd.loadAd();
        } else if (getString(R.string.ironsource).equals(network)) {
            IronSource.init(this, settings.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.REWARDED_VIDEO);
            IronSource.loadRewardedVideo();
        } else if (getString(R.string.appodeal).equals(network)) {
            Appodeal.initialize(this, settings.getSettings().getAppodealAppKey(), Appodeal.REWARDED_VIDEO, new AppodealInitCallback());
        } else if (getString(R.string.wortise).equals(network)) {
            wortiseRewardedAd = new com.wortise.ads.rewarded.RewardedAd(this, settings.getSettings().getWortiseRewardUnitId());
            wortiseRewardedAd.loadAd();
        }
    }

    /** Loads an AdMob rewarded ad; RewardedAdLoader keeps it in rewardedAd (or clears it on failure). */
    public void loadRewardedAd() {
        RewardedAd.load(this, settings.getSettings().getRewardedAdUnitId(), new AdRequest.Builder().build(), new RewardedAdLoader(this));
    }

    /** The subscribe dialog (go pro opens the settings, close dismisses it), for any screen. */
    public static void showSubscribeDialog(android.app.Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_to_unlock);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
        com.facebook.appevents.f_2.e(dialog, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.view_watch_ads_to_play).setVisibility(android.view.View.GONE);
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
            dialog.dismiss();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
