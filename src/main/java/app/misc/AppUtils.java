package app.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import api.ApiService;

import com.quareto.ui.player.activities.EmbedActivity;

/**
 * The app's shared helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** True when the device has a connected network. */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows a view that was hidden, fading it in. */
    public static void setupLayout(Context context, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
    }

    /**
     * Switches the activity's window to full screen (or back), adding systemUiFlags to the
     * decor view's system-UI flags (0 for none).
     */
    @SuppressWarnings("deprecation")
    public static void setFullscreen(Activity activity, boolean fullscreen, int systemUiFlags) {
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN | systemUiFlags);
            // Bars brought back by the user are hidden again (StreamAdapterHolder), at once.
            decor.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(activity, true, new android.os.Handler(android.os.Looper.getMainLooper()), 0));
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /** Shows a short toast. */
    /** The id under which this device saves resume positions (see DeviceUtils). */
    public static String getDeviceId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }

    /** The signed-in user's id as text ("0" when signed out), from the app's preferences. */
    public static String getUserId(Context context) {
        app.managers.AuthManager authManager = new app.managers.AuthManager(
                base.BaseApplication.preferences(context), new com.google.gson.Gson());
        com.quareto.data.model.auth.UserAuthInfo user = authManager.getUserInfo();
        Integer id = user == null ? null : user.getId();
        return id == null ? "0" : String.valueOf(id);
    }

    /**
     * A time in milliseconds as "1:05:09", or "05:09" under an hour; withHours keeps the hours
     * field at zero too ("0:05:09").
     */
    public static String formatDuration(long millis, boolean withHours) {
        long seconds = Math.max(0L, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0 || withHours) {
            return String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(java.util.Locale.US, "%02d:%02d", minutes, secs);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the see-all list named key (e.g. "popularseries") over the screen, titled title: the
     * titles come from the server through repository and show in adapter; an error shows its
     * message. Leaving the list stops its loading.
     */
    public static void openSeeAll(Activity activity, String key, String title,
                                  app.listeners2.ContentRepository adapter, app.repository.MediaRepository repository) {
        android.app.Dialog dialog = new android.app.Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar);
        dialog.setContentView(com.quareto.R.layout.dialog_see_all);
        ((android.widget.TextView) dialog.findViewById(com.quareto.R.id.see_all_title)).setText(title);
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(com.quareto.R.id.see_all_list);
        list.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(activity, 3));
        list.setAdapter(adapter);
        // The list's titles, page by page as it scrolls (GenresPagedListFactory's see-all kind).
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.quareto.data.local.entity.Media>> titles =
                new app.callbacks.GenresPagedListFactory(repository, 1).apply(key);
        androidx.lifecycle.Observer<androidx.paging.PagedList<com.quareto.data.local.entity.Media>> show = adapter::submitList;
        titles.observeForever(show);
        dialog.setOnDismissListener(d -> titles.removeObserver(show));
        dialog.show();
    }

    /** The paging settings of the lists that no screen configures: 12 a page, no placeholders. */
    public static final androidx.paging.PagedList.Config defaultPagedListConfig = new androidx.paging.PagedList.Config.Builder()
            .setEnablePlaceholders(false).setPageSize(12).build();

    /** Loads an image url (poster, backdrop) into the view, centre-cropped. */
    public static void loadImage(Context context, String url, android.widget.ImageView view) {
        com.bumptech.glide.Glide.with(context).load(url).centerCrop().into(view);
    }

    /** dp in pixels on this screen. */
    /** Whether the locale's script is written right to left. */
    public static boolean isRtl(java.util.Locale locale) {
        return android.text.TextUtils.getLayoutDirectionFromLocale(locale) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** The signed-in session's token, as the screens that hold one post it (null: none yet). */
    public static final androidx.lifecycle.MutableLiveData<String> sessionToken = new androidx.lifecycle.MutableLiveData<>();

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A card's cover, fitted whole inside the view and faded in. */
    public static void loadMediaCover(Context context, String url, android.widget.ImageView view) {
        com.bumptech.glide.Glide.with(context).load(url).fitCenter()
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    /** Shows a rating out of 10 on a bar of 5 stars. */
    public static void setRating(android.widget.RatingBar bar, float rating) {
        bar.setNumStars(5);
        bar.setStepSize(0.5f);
        bar.setRating(rating / 2f);
    }

    /** Card style: flat cards (style 1 in the settings) have square corners and no shadow. */
    public static void applyCardTheme(Context context, androidx.cardview.widget.CardView card, boolean flat) {
        card.setRadius(flat ? 0 : dpToPx(context, 8));
        card.setCardElevation(flat ? 0 : dpToPx(context, 4));
    }

    /**
     * Plays a latest-episodes row's episode from link at once: an embed link opens EmbedActivity,
     * any other the built-in player (type "1", a series episode).
     */
    /**
     * Plays a stream of an episode in VLC (titled with the episode's name); without VLC, opens
     * its store page.
     */
    public static void openVlc(Context context, String url, app.streams.StreamSource episode) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(url), "video/*");
        intent.setPackage("org.videolan.vlc");
        intent.putExtra("title", episode.getName());
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Intent store = new Intent(Intent.ACTION_VIEW);
            android.support.v4.media.a_2.c("market://details?id=org.videolan.vlc", store, context, store);
        }
    }

    public static void playEpisode(Context context, String link, com.quareto.data.model.episode.LatestEpisodes episode) {
        if (episode.getEmbed() == 1) {
            context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", link));
            return;
        }
        app.playback.EasyPlexIntentBuilder media = app.playback.EasyPlexIntentBuilder.create(
                String.valueOf(episode.getSerieId()), null, null, "anime".equals(episode.getType()) ? "anime" : "1", episode.getName(), link,
                episode.getStillPath(), null, episode.getEpisodeNumber(), String.valueOf(episode.getSeasonNumber()),
                String.valueOf(episode.getId()), String.valueOf(episode.getSeasonNumber()), episode.getEpisodeName(),
                String.valueOf(episode.getSeasonNumber()), null, String.valueOf(episode.getId()),
                episode.getPremium(), episode.getHls(), null, episode.getPosterPath(), 0, 0, null,
                episode.getName(), 0f, null, null, 0);
        context.startActivity(media.toIntent(context));
    }

    /**
     * The rating of the review dialog: the average of its four bars (story, characters, motion
     * design, music; each 0 to 10), so out of 10 like a title's vote average. The flag is the
     * callers' (label or submit) and does not change the result.
     */
    public static float calculateRating(float story, float characters, float motionDesign, float music, boolean forLabel) {
        return (story + characters + motionDesign + music) / 4f;
    }

    /**
     * Plays a trailer in the embedded player (extra "link"), with its title and backdrop as extras
     * "title" and "backdrop".
     */
    public static void startTrailer(Context context, String trailerUrl, String title, String backdrop,
                                    ApiService settingsManager, String link) {
        String url = link != null ? link : trailerUrl;
        android.net.Uri uri = android.net.Uri.parse(url != null ? url : "");
        String host = uri.getHost() != null ? uri.getHost() : "";
        // A YouTube link plays in the YouTube player with its video id ("v", else the last segment).
        if (host.endsWith("youtube.com") || host.endsWith("youtu.be")) {
            String videoId = uri.getQueryParameter("v") != null ? uri.getQueryParameter("v") : uri.getLastPathSegment();
            context.startActivity(new Intent(context, com.quareto.ui.player.activities.YoutubePlayer.class).putExtra("link", videoId));
            return;
        }
        Intent intent = new Intent(context, EmbedActivity.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        intent.putExtra("backdrop", backdrop);
        context.startActivity(intent);
    }

    /** Makes the status bar transparent and lays the screen's content out behind it. */
    @SuppressWarnings("deprecation")
    public static void setupStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Makes the toolbar the screen's action bar, untitled, with the up arrow (android.R.id.home)
     * shown. The screen's theme must have no action bar of its own.
     */
    public static void setToolbar(androidx.appcompat.app.AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /** Shows a logo: logoUrl when given, else the app's logo (loadLogo(context, view)). */
    public static void loadLogo(Context context, android.widget.ImageView view, String logoUrl) {
        if (logoUrl != null && !logoUrl.isEmpty()) {
            com.bumptech.glide.Glide.with(context).load(logoUrl).into(view);
        } else {
            loadLogo(context, view);
        }
    }

    /** Pads a full-screen view by the system bars, so its content stays clear of them. */
    public static void applyWindowInsets(Activity activity, View view) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        androidx.core.view.ViewCompat.requestApplyInsets(view);
    }

    /**
     * Shows the app's logo: the one the settings name (logo_url), else the app's launcher icon.
     */
    public static void loadLogo(Context context, android.widget.ImageView view) {
        Context app = context.getApplicationContext();
        String logoUrl = null;
        if (app instanceof com.quareto.EasyPlexApp) {
            logoUrl = ((com.quareto.EasyPlexApp) app).getSettings().getSettings().getLogoUrl();
        }
        if (logoUrl != null && !logoUrl.isEmpty()) {
            com.bumptech.glide.Glide.with(context).load(logoUrl).into(view);
        } else {
            view.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        }
    }

    /**
     * Plays a title's direct stream link in the built-in player (the settings' direct-stream
     * mode), under the title's id, name and poster. The player reads the settings itself.
     */
    public static void startStreamPlayer(Context context, String mediaId, String name, String posterPath,
                                         ApiService settings, String link) {
        app.playback.EasyPlexIntentBuilder builder = app.playback.EasyPlexIntentBuilder.create(
                mediaId, null, null, "0", name, link, posterPath, null, null, null, null, null, null,
                null, null, null, 0, 0, null, posterPath, 0, 0, null, null, 0f, null, null, 0);
        context.startActivity(new Intent(context, com.quareto.ui.player.activities.EasyPlexMainPlayer.class)
                .putExtra(app.playback.EasyPlexIntentBuilder.KEY, builder));
    }

    /**
     * Shares a title as text through the system's share sheet: its title or name, its overview,
     * and the app's website when the settings name one. kind ("movie", "serie", "anime",
     * "streaming") says which screen shares; the text is the same for each.
     */

    public static void shareMedia(Activity activity, com.quareto.data.local.entity.Media media, ApiService settings, String kind) {
        String name = media.getTitle() != null ? media.getTitle() : media.getName();
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        if (media.getOverview() != null && !media.getOverview().isEmpty()) {
            text.append("\n\n").append(media.getOverview());
        }
        String website = settings.getSettings().getWebsiteUrl();
        if (website != null && !website.isEmpty()) {
            text.append("\n\n").append(website);
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, name)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, activity.getString(com.quareto.R.string.share_media_title)));
    }

    /** A view count as "1,234". */
    public static String formatViews(Integer views) {
        return String.format(java.util.Locale.US, "%,d", views);
    }

    /** A count as "1,234" (the comment count label). */
    public static String formatNumber(int count) {
        return String.format(java.util.Locale.US, "%,d", count);
    }

    /** Loads the screen's AppLovin interstitial (when the screen made one) so it is ready to show. */
    public static void initInterstitialAd(ApiService settings, Activity activity,
                                          com.applovin.mediation.ads.MaxInterstitialAd interstitialAd) {
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    /**
     * Shows the channel details screen's banner container and, when the settings turn it on, its
     * AdMob native ad (free users only call this).
     */
    public static void loadBannerAds(ApiService settings, Activity activity, View nativeAd, View adView, View banner,
                                     databinding.ActivityStreamingDetailsBinding binding, View unused) {
        binding.bannerContainer.setVisibility(View.VISIBLE);
        loadAdmobNative(settings, activity, binding);
    }

    /**
     * Loads the settings' AdMob native ad (ad_native_admob 1) into a details screen's ad container
     * (NativeAdLoadedListener, by the screen's binding).
     */
    private static void loadAdmobNative(ApiService settings, Activity activity, androidx.databinding.ViewDataBinding binding) {
        if (settings.getSettings().getAdmobNative() != 1) {
            return;
        }
        new com.google.android.gms.ads.AdLoader.Builder(activity, settings.getSettings().getAdmobId())
                .forNativeAd(new NativeAdLoadedListener(activity,
                        binding instanceof databinding.ActivityMovieDetailBinding ? (databinding.ActivityMovieDetailBinding) binding : null,
                        binding instanceof databinding.ActivitySerieDetailsBinding ? (databinding.ActivitySerieDetailsBinding) binding : null,
                        binding instanceof databinding.ActivityAnimeDetailsBinding ? (databinding.ActivityAnimeDetailsBinding) binding : null,
                        binding instanceof databinding.ActivityStreamingDetailsBinding ? (databinding.ActivityStreamingDetailsBinding) binding : null))
                .build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /** A channel's poster cropped to a circle. */
    public static void loadCircleImage(Context context, String url, android.widget.ImageView view) {
        com.bumptech.glide.Glide.with(context).load(url).circleCrop().into(view);
    }

    /** Starts the IronSource SDK with the settings' app key, when one is set. */
    public static void initAds(Activity activity, String appKey, String userId, String placementId) {
        if (appKey != null && !appKey.isEmpty()) {
            com.ironsource.mediationsdk.IronSource.init(activity, appKey);
        }
    }

    /**
     * Shows the details screen's native ad container and, when the settings turn it on, its AdMob
     * native ad (free users only call this).
     */
    public static void loadNativeAds(ApiService settings, Activity activity, androidx.databinding.ViewDataBinding binding,
                                     View nativeAd, View adView, View banner, View unused) {
        binding.getRoot().findViewById(com.quareto.R.id.native_ad_container).setVisibility(View.VISIBLE);
        loadAdmobNative(settings, activity, binding);
    }

    /** The screen's toolbar as its action bar, without title, with the up button. */
    public static void setupToolbar(androidx.appcompat.app.AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar,
                                    com.google.android.material.appbar.AppBarLayout appBar) {
        setToolbar(activity, toolbar);
    }

    /** The settings' default image (a title without its own), centred and faded in. */
    public static void loadImageWithPlaceholder(Context context, String url, android.widget.ImageView view) {
        com.bumptech.glide.Glide.with(context).load(url).centerCrop()
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    /** Lays a home row out as a horizontal list with its adapter. */
    public static void setupRecyclerView(androidx.recyclerview.widget.RecyclerView list, Activity activity,
                                         androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    /** A new id for a notification that came without one. */
    public static int generateId() {
        return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
    }

    /**
     * Plays a title in the built-in player from a link: the given one, else the title's own link,
     * else its first video's. The player reads the settings and the session itself.
     */
    public static void playMedia(Context context, com.quareto.data.local.entity.Media media, ApiService settings,
                                 app.managers.AuthManager authManager, String link, boolean fromDownloads) {
        String url = link != null ? link : media.getLink() != null ? media.getLink()
                : media.getVideos() == null || media.getVideos().isEmpty() ? null : media.getVideos().get(0).getLink();
        startStreamPlayer(context, media.getId(), media.getDisplayTitle(), media.getPosterPath(), settings, url);
    }

    /** Plays a title's stream (url, of its server item: its name, hls and DRM) in the built-in player. */
    public static void startPlayer(Context context, com.quareto.data.local.entity.Media media, String url,
                                   app.media.MediaItem2 item) {
        String genre = media.getGenres() == null || media.getGenres().isEmpty() ? null : media.getGenres().get(0).getName();
        context.startActivity(app.playback.EasyPlexIntentBuilder.create(
                media.getId(), null, item.getServer(), "0", media.getDisplayTitle(), url, media.getBackdropPath(), null,
                null, null, null, null, null, null, null, null, media.getPremium(), item.getHls(), media.getOverview(),
                media.getPosterPath(), media.getRuntime(), media.getIntroTime(), genre, null, media.getVoteAverage(),
                item.getDrmUuid(), item.getDrmLicenseUri(), item.getDrm()).toIntent(context));
    }

    /** The title last handed to an external player (VLC, MX Player, Web Video Caster). */
    public static String currentTitle;

    /** A LiveData that the movie player sheets read as they start (the read is all they do with it). */
    public static final androidx.lifecycle.p0_2<String> titleLiveData = new androidx.lifecycle.p0_2<>();

    /**
     * An intent that opens url in the external player of that package, titled, with the stream's
     * headers (ApiConfig: User-Agent and Referer) under both the standard and the plain key.
     */
    private static Intent externalPlayerIntent(String url, String playerPackage, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(url), "video/*");
        intent.setPackage(playerPackage);
        intent.putExtra("title", title);
        android.os.Bundle headers = new android.os.Bundle();
        headers.putString("User-Agent", ApiConfig.appName);
        headers.putString("Referer", ApiConfig.currentSource);
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        return intent;
    }

    /** Starts the external player on intent; without the player, opens its store page. */
    private static void startExternalPlayer(Context context, Intent intent, String playerPackage) {
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Intent store = new Intent(Intent.ACTION_VIEW);
            android.support.v4.media.a_2.c("market://details?id=" + playerPackage, store, context, store);
        }
    }

    /** Plays a stream of an episode (titled with its name) in MX Player. */
    public static void streamSourceInMxPlayer(Context context, String url, app.streams.StreamSource episode) {
        String mxPlayer = "com.mxtech.videoplayer.ad";
        startExternalPlayer(context, externalPlayerIntent(url, mxPlayer, episode.getName()), mxPlayer);
    }

    /** Plays a stream of a latest-episodes row's episode (titled with its name) in MX Player. */
    public static void streamEpisodeInMxPlayer(Context context, String url, com.quareto.data.model.episode.LatestEpisodes episode) {
        String mxPlayer = "com.mxtech.videoplayer.ad";
        startExternalPlayer(context, externalPlayerIntent(url, mxPlayer, episode.getName()), mxPlayer);
    }

    /** Hands a stream of a latest-episodes row's episode (titled with its name) to Web Video Caster. */
    public static void streamEpisodeInWebCast(Context context, String url, com.quareto.data.model.episode.LatestEpisodes episode) {
        String webCaster = "com.instantbits.cast.webvideo";
        startExternalPlayer(context, externalPlayerIntent(url, webCaster, episode.getName()), webCaster);
    }

    /**
     * Downloads a latest-episodes row's episode (its link, videoId the link's own id) through the
     * app's download engine, named after the series and the episode.
     */
    public static void downloadEpisode(Context context, int videoId, com.quareto.data.model.episode.LatestEpisodes episode) {
        enqueueDownload(context, episode.getLink(), episode.getName() + " - " + episode.getEpisodeName());
    }

    /** Plays a stream of a movie (titled, with its poster) in MX Player. */
    public static void streamMediaInMxPlayer(Context context, String url, com.quareto.data.local.entity.Media movie) {
        String mxPlayer = "com.mxtech.videoplayer.ad";
        Intent intent = externalPlayerIntent(url, mxPlayer, movie.getDisplayTitle());
        intent.putExtra("poster", movie.getPosterPath());
        startExternalPlayer(context, intent, mxPlayer);
    }

    /**
     * Hands a stream of an episode (titled with its name) to the Web Video Caster app, which casts
     * it. The headers come from ApiConfig; settings is the caller's settings manager.
     */
    public static void streamSourceInWebCast(Context context, String url, app.streams.StreamSource episode, ApiService settings) {
        String webCaster = "com.instantbits.cast.webvideo";
        startExternalPlayer(context, externalPlayerIntent(url, webCaster, episode.getName()), webCaster);
    }

    /**
     * Plays one stream of an episode (url, one of its links) in the built-in player, titled with
     * the episode's name (its serie is not known here: no title id); an embed link opens the
     * embedded player. settings is the caller's settings manager.
     */
    public static void openSourceStream(Context context, String url, app.streams.StreamSource episode, ApiService settings) {
        app.streams.StreamLink link = null;
        for (app.streams.StreamLink candidate : episode.getLinks()) {
            if (url != null && url.equals(candidate.getLink())) {
                link = candidate;
            }
        }
        if (link != null && link.getEmbed() == 1) {
            context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", url));
            return;
        }
        float vote = episode.getVoteAverage() == null || episode.getVoteAverage().isEmpty() ? 0f : Float.parseFloat(episode.getVoteAverage());
        app.playback.EasyPlexIntentBuilder builder = app.playback.EasyPlexIntentBuilder.create(
                null, null, link != null ? link.getServer() : null, "1", episode.getName(), url,
                episode.getStillPath(), null, episode.getEpisodeNumber(), null,
                String.valueOf(episode.getId()), null, episode.getName(), null, null, String.valueOf(episode.getId()), episode.getPremium(),
                link != null ? link.getHls() : 0, episode.getOverview(), episode.getStillPath(), 0,
                episode.getStartMarker() != null ? episode.getStartMarker() : 0, null, null, vote,
                link != null ? link.getDrmUuid() : null, link != null ? link.getDrmLicenseUri() : null, link != null ? link.getDrm() : 0);
        context.startActivity(builder.toIntent(context));
    }

    /**
     * Downloads one stream of an episode (url, one of its links) with the app's download engine,
     * named after the episode.
     */
    public static void startDownload(Context context, String url, app.streams.StreamSource episode) {
        enqueueDownload(context, url, episode.getName());
    }

    /**
     * Adds a link to the app's download list under the given title (a file named after it in the
     * folder the storage settings name) and starts it.
     */
    public static void enqueueDownload(Context context, String url, String title) {
        String name = title == null || title.isEmpty() ? "download" : title;
        com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo info =
                new com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo(url, null, downloads.InfoRequest.fileName(name, url));
        info.description = name;
        info.mediaName = name;
        downloads.InfoRequest.getInstance(context).runDownload(info);
        android.widget.Toast.makeText(context, com.quareto.R.string.download_started, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds a stream (url) of a series' episode to the app's download list, as a file named after
     * the series, the episode's season and the episode ("Name S1E2 Title") in the folder the
     * storage settings name, and starts it; toast: say so.
     */
    public static void downloadMedia(Context context, String url, com.quareto.data.local.entity.Media serie, ApiService settings,
                                     app.streams.StreamSource episode, boolean toast) {
        String seasonNumber = null;
        for (app.servers.ServerGroup season : serie.getSeasons() == null
                ? java.util.Collections.<app.servers.ServerGroup>emptyList() : serie.getSeasons()) {
            for (app.streams.StreamSource other : season.getEpisodes() == null
                    ? java.util.Collections.<app.streams.StreamSource>emptyList() : season.getEpisodes()) {
                if (other.getId() == episode.getId()) {
                    seasonNumber = String.valueOf(season.getSeasonNumber());
                }
            }
        }
        String title = serie.getName() + " S" + seasonNumber + "E" + episode.getEpisodeNumber() + " " + episode.getName();
        com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo info =
                new com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo(url, null,
                        downloads.InfoRequest.fileName(title, url));
        info.description = title;
        info.mediaId = String.valueOf(episode.getId());
        info.mediaName = title;
        info.mediaBackdrop = episode.getStillPath();
        info.mediaType = "1";
        downloads.InfoRequest.getInstance(context).runDownload(info);
        if (toast) {
            android.widget.Toast.makeText(context, com.quareto.R.string.download_started, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** The watching profile's id as text ("0" while the account's main user watches), from the app's preferences. */
    public static String getProfileId(Context context) {
        app.managers.AuthManager authManager = new app.managers.AuthManager(
                base.BaseApplication.preferences(context), new com.google.gson.Gson());
        Integer id = authManager.getProfile().getId();
        return id == null ? "0" : String.valueOf(id);
    }

    /** Shows a loaded Unity Ads interstitial of the ad unit the details screen loaded (adUnitId). */
    public static void showUnityAd(Activity activity, String adUnitId, String placementId, ApiService settings) {
        com.unity3d.ads.UnityAds.show(activity, adUnitId);
    }

    /**
     * Plays one stream (url, of the episode's link) of an episode in the built-in player, with the
     * title (series or anime) and the season it belongs to, and the episode after it among
     * episodes (the season's, in order), which the player plays next (none after the last). A
     * null season is looked up among the title's seasons, and null episodes are the season's.
     * type is the player's kind ("1" a series episode, "anime" an anime episode). An embed link
     * opens the embedded player.
     */
    public static void startEpisodePlayer(Context context, com.quareto.data.local.entity.Media title,
                                          app.servers.ServerGroup season, java.util.List<app.streams.StreamSource> episodes,
                                          app.streams.StreamSource episode, app.streams.StreamLink link, String url, String type) {
        if (link != null && link.getEmbed() == 1) {
            context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", url));
            return;
        }
        if (season == null && title != null && title.getSeasons() != null) {
            for (app.servers.ServerGroup candidate : title.getSeasons()) {
                for (app.streams.StreamSource other : candidate.getEpisodes() == null
                        ? java.util.Collections.<app.streams.StreamSource>emptyList() : candidate.getEpisodes()) {
                    if (other.getId() == episode.getId()) {
                        season = candidate;
                    }
                }
            }
        }
        if (episodes == null && season != null) {
            episodes = season.getEpisodes();
        }
        app.streams.StreamSource next = null;
        for (int i = 0; episodes != null && i < episodes.size() - 1; i++) {
            if (episodes.get(i).getId() == episode.getId()) {
                next = episodes.get(i + 1);
            }
        }
        String seasonNumber = season != null ? String.valueOf(season.getSeasonNumber()) : null;
        String genre = title == null || title.getGenres() == null || title.getGenres().isEmpty() ? null : title.getGenres().get(0).getName();
        float vote = episode.getVoteAverage() == null || episode.getVoteAverage().isEmpty() ? 0f : Float.parseFloat(episode.getVoteAverage());
        app.playback.EasyPlexIntentBuilder builder = app.playback.EasyPlexIntentBuilder.create(
                title != null ? title.getId() : null, null, link != null ? link.getServer() : null, type,
                "S0" + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName(), url,
                episode.getStillPath() != null ? episode.getStillPath() : title != null ? title.getBackdropPath() : null, null,
                episode.getEpisodeNumber(), seasonNumber, String.valueOf(episode.getId()),
                season != null ? String.valueOf(season.getId()) : null, episode.getName(), seasonNumber, null,
                String.valueOf(episode.getId()), episode.getPremium(), link != null ? link.getHls() : 0,
                episode.getOverview(), title != null ? title.getPosterPath() : null, 0,
                episode.getStartMarker() != null ? episode.getStartMarker() : 0, genre,
                title != null ? title.getName() : null, vote,
                link != null ? link.getDrmUuid() : null, link != null ? link.getDrmLicenseUri() : null, link != null ? link.getDrm() : 0);
        context.startActivity(builder.setNextEpisode(next).toIntent(context));
    }

    /** Plays a stream of a latest-episodes row's episode (titled with its name) in VLC; without VLC, opens its store page. */
    public static void playLatestEpisodeInVlc(Context context, String url, com.quareto.data.model.episode.LatestEpisodes episode) {
        String vlc = "org.videolan.vlc";
        startExternalPlayer(context, externalPlayerIntent(url, vlc, episode.getName()), vlc);
    }

    /**
     * Opens a title's external link (a live channel's web page) in the app that handles it; title
     * names the chooser, else the title's name does.
     */
    public static void openLink(Context context, String url, com.quareto.data.local.entity.Media media, String title) {
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        String label = title != null ? title : media != null ? media.getName() : null;
        android.content.Intent chooser = android.content.Intent.createChooser(view, label);
        if (!(context instanceof Activity)) {
            chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Hands a stream of a movie (titled, with its poster) to the Web Video Caster app, which casts
     * it; without the app, opens its store page.
     */
    public static void openWebCaster(Context context, String url, com.quareto.data.local.entity.Media movie) {
        String webCaster = "com.instantbits.cast.webvideo";
        Intent intent = externalPlayerIntent(url, webCaster, movie.getDisplayTitle());
        intent.putExtra("poster", movie.getPosterPath());
        startExternalPlayer(context, intent, webCaster);
    }

    /** Plays a stream of a movie (titled, with its poster) in VLC; without VLC, opens its store page. */
    public static void streamMediaInVlc(Context context, String url, com.quareto.data.local.entity.Media movie) {
        String vlc = "org.videolan.vlc";
        Intent intent = externalPlayerIntent(url, vlc, movie.getDisplayTitle());
        intent.putExtra("poster", movie.getPosterPath());
        startExternalPlayer(context, intent, vlc);
    }

    /** Where a subtitle's uri points, as the player opens it: a file's path, else the uri itself. */
    public static String getPathFromUri(Context context, android.net.Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
