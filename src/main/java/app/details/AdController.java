package app.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.dao.ResumeDao;
import app.listeners.MovieStreamController;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.repository.MediaRepository;
import app.servers.ServerGroup;
import app.streams.StreamLink;
import app.streams.StreamSource;

import castqueue.CastQueueManager;

import com.applovin.impl.lz_2;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.animes.AnimeDetailsActivity;

import databinding.EpisodeItemBinding;

import java.util.ArrayList;
import java.util.List;

import lists.PlanListController;

import mainthread.MainScheduler;

import schedulers.AppSchedulers;

/**
 * The episodes of one anime season on the anime details screen: one row (AdHost) an episode with
 * its name, overview, resume progress and menu (EpisodeMenuClickListener: the mini play dialog,
 * report, the episode's comments). The season's paged list arrives through holder.planList.submit
 * (MediaDetailsObserver kind 2). The anime, season, server and the app's managers are kept for the
 * rows' actions.
 */
public class AdController extends RecyclerView.Adapter<AdController.AdHost> {
    public final String mediaId;
    public final String serverName;
    public final String seasonId;
    public final String type;
    public final SharedPreferences preferences;
    public final AuthManager authManager;
    public final api.ApiService settingsManager;
    public final MediaRepository repository;
    public final String mediaName;
    public final String posterPath;
    public final RegisterViewModel tokenManager;
    public final Context context;
    public final String backdropPath;
    public final Media media;
    public final String genre;
    public final String tmdbId;
    public final ResumeDao resumeDao;
    /** The season's list as the paged-data observer hands it over. */
    public final PlanListController.Holder holder;
    /** The anime's name and the season's number, for the episode report's title. */
    public final String season;
    /** The episode comments dialog's list, made anew each time the dialog opens. */
    public AnalyticsTracker commentsAdapter;
    /** The screen the list is on (context as an activity). */
    public final Activity activity;
    /** The stream-link resolver of the episode link being opened (StreamSelectListener). */
    public presenter.MediaDialogPresenter dialogPresenter;
    /**
     * The rewarded ads a free user watches before an episode plays (RewardedAdClickListener2):
     * AdMob's once loaded, MAX's (made again on each watch), Wortise's.
     */
    public RewardedAd admobRewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public com.wortise.ads.rewarded.RewardedAd wortiseRewardedAd;

    public AdController(String mediaId, String serverName, String seasonId, String type,
            SharedPreferences preferences, AuthManager authManager, api.ApiService settingsManager,
            MediaRepository repository, String mediaName, String posterPath, RegisterViewModel tokenManager,
            Context context, String backdropPath, Media media, String genre, String tmdbId, ResumeDao resumeDao) {
        this.mediaId = mediaId;
        this.serverName = serverName;
        this.seasonId = seasonId;
        this.type = type;
        this.preferences = preferences;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.repository = repository;
        this.mediaName = mediaName;
        this.posterPath = posterPath;
        this.tokenManager = tokenManager;
        this.context = context;
        this.backdropPath = backdropPath;
        this.media = media;
        this.genre = genre;
        this.tmdbId = tmdbId;
        this.resumeDao = resumeDao;
        this.holder = new PlanListController.Holder(new PlanListController.PlanList(this));
        this.season = seasonNumber(media, seasonId);
        this.activity = (Activity) context;
        if (lz_2.c(authManager) != 1) {
            loadRewardedAds();
        }
    }

    /**
     * Loads the rewarded ad of the network the settings name (default_rewarded_network), which a
     * free user's watch-an-ad button shows. Vungle, Unity Ads and Audience Network load theirs
     * when the button is pressed.
     */
    public void loadRewardedAds() {
        String network = settingsManager.getSettings().getRewardedAdNetwork();
        if (context.getString(R.string.admob).equals(network)) {
            loadRewardedAd();
        } else if (context.getString(R.string.applovin).equals(network)) {
            maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), activity);
            maxRewardedAd.loadAd();
        } else if (context.getString(R.string.ironsource).equals(network)) {
            IronSource.init(context, settingsManager.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.REWARDED_VIDEO);
            IronSource.loadRewardedVideo();
        } else if (context.getString(R.string.appodeal).equals(network)) {
            Appodeal.initialize(context, settingsManager.getSettings().getAppodealAppKey(), Appodeal.REWARDED_VIDEO, new AdInitListener());
        } else if (context.getString(R.string.wortise).equals(network)) {
            wortiseRewardedAd = new com.wortise.ads.rewarded.RewardedAd(context, settingsManager.getSettings().getWortiseRewardUnitId());
            wortiseRewardedAd.loadAd();
        }
    }

    /** Loads an AdMob rewarded ad into admobRewardedAd (cleared when the load fails). */
    public void loadRewardedAd() {
        RewardedAd.load(context, settingsManager.getSettings().getRewardedAdUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                admobRewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                admobRewardedAd = null;
            }
        });
    }

    /**
     * The download of an episode (the row's download once the user may, or after a rewarded ad
     * watched to download it): with several links the user picks one ("server - lang"), else its
     * one link goes on (StreamSelectListener3: a link that may not be downloaded, an external
     * page, a link to resolve first, or the download dialog). An episode without links says there
     * is nothing to download.
     */
    public static void playDirect(AdController controller, StreamSource source) {
        app.download.EpisodeAdapter.pickDownloadLink(controller.context, source.getLinks(),
                new StreamSelectListener3(controller, source.getLinks(), source, 0));
    }

    /**
     * Stream mode 1: one stream (url) of an episode's link to download (a direct link, or a quality
     * the resolver found) opens the download dialog, whose button goes on (ConfirmClickListener).
     */
    public void onServerSelected(StreamSource item, String url, StreamLink link) {
        Dialog dialog = downloadDialog(item);
        dialog.findViewById(R.id.download_confirm).setOnClickListener(new ConfirmClickListener(this, item, url, link, dialog));
        dialog.show();
    }

    /** The other stream modes: the download dialog, whose button adds url to the download list (DialogConfirmClickListener). */
    public void handleStreamDirect(StreamSource item, String url, StreamLink link) {
        Dialog dialog = downloadDialog(item);
        dialog.findViewById(R.id.download_confirm).setOnClickListener(new DialogConfirmClickListener(this, url, item, dialog));
        dialog.show();
    }

    /** A stream (url) of an episode chosen to download: added to the download list, named after the anime and the episode. */
    public void onQualitySelected(StreamSource item, String url, StreamLink link) {
        AppUtils.downloadMedia(context, url, media, settingsManager, item, true);
    }

    /** The download dialog of an episode, named in its title, with its close button. */
    private Dialog downloadDialog(StreamSource item) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_way);
        ((TextView) dialog.findViewById(R.id.download_title)).setText(
                context.getString(R.string.serie_episode_title, item.getEpisodeNumber(), item.getName()));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * The resolver's answer for an episode link picked to download in stream mode 1
     * (StreamSelectListener3): several qualities open a picker (ServerPickListener), one goes on
     * at once, to the download dialog (onServerSelected).
     */
    public static class ServerHandlerA implements presenter.MediaDialogPresenter.MediaDialogCallback {
        public final AdController adController;
        public final StreamSource item;
        public final List links;
        public final int position;

        public ServerHandlerA(AdController adController, StreamSource item, List links, int position) {
            this.adController = adController;
            this.item = item;
            this.links = links;
            this.position = position;
        }

        @Override
        public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
            if (hasMultiple) {
                app.listeners2.MovieStreamController.listQualities(adController.context, qualities, new ServerPickListener(this, item, qualities, links, position));
            } else {
                adController.onServerSelected(item, qualities.get(0).url, (StreamLink) links.get(position));
            }
        }

        @Override
        public void onError() {
            Toast.makeText(adController.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ServerHandlerA in the other stream modes: a quality picked (QualityPickListener) is
     * downloaded (onQualitySelected); the only one found opens the download dialog first
     * (handleStreamDirect).
     */
    public static class ServerHandlerB extends ServerHandlerA {
        public ServerHandlerB(AdController adController, StreamSource item, List links, int position) {
            super(adController, item, links, position);
        }

        @Override
        public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
            if (hasMultiple) {
                app.listeners2.MovieStreamController.listQualities(adController.context, qualities, new QualityPickListener(this, item, qualities, links, position));
            } else {
                adController.handleStreamDirect(item, qualities.get(0).url, (StreamLink) links.get(position));
            }
        }
    }

    /** The anime's season whose episodes the list shows (null when the anime does not list it). */
    public ServerGroup seasonShown() {
        if (media != null && media.getSeasons() != null) {
            for (ServerGroup group : media.getSeasons()) {
                if (String.valueOf(group.getId()).equals(seasonId)) {
                    return group;
                }
            }
        }
        return null;
    }

    /** The number of the anime's season with this id ("1"), or the id itself when the anime does not list it. */
    private static String seasonNumber(Media media, String seasonId) {
        if (media != null && media.getSeasons() != null) {
            for (ServerGroup season : media.getSeasons()) {
                if (String.valueOf(season.getId()).equals(seasonId)) {
                    return String.valueOf(season.getSeasonNumber());
                }
            }
        }
        return seasonId;
    }

    /** The episode at this position of the current list. */
    public StreamSource getItem(int position) {
        return (StreamSource) holder.planList.current.get(position);
    }

    @NonNull
    @Override
    public AdHost onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdHost(EpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdHost host, int position) {
        host.bind(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return holder.planList.current == null ? 0 : holder.planList.current.size();
    }

    /**
     * One episode row. outer, fragment, controller and adapter are the list it belongs to (the
     * names the row's observers and listeners use).
     */
    public final class AdHost extends RecyclerView.ViewHolder {
        public final AdController outer = AdController.this;
        public final AdController fragment = AdController.this;
        public final AdController controller = AdController.this;
        public final AdController adapter = AdController.this;
        public final EpisodeItemBinding binding;
        /** The episode the row shows. */
        public StreamSource episode;
        /** The device-kept resume record the row follows (a watching profile's), or null. */
        private LiveData<Resume> resume;

        public AdHost(@NonNull EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(StreamSource episode, int position) {
            this.episode = episode;
            binding.episodeName.setText(episode.getName());
            binding.episodeOverview.setText(episode.getOverview());
            binding.episodeMore.setOnClickListener(new EpisodeMenuClickListener(this, episode, position));
            binding.getRoot().setOnClickListener(new StreamPlayClickListener(this, episode, position));
            showResume(episode);
        }

        /**
         * Shows how far the signed-in user got into the episode: a watching profile's position
         * kept on the device (ResultObserver), else, with local resume on, the account's one kept
         * on the device (ResumeProgressObserver2), else the position the server keeps for the user
         * (ResumeProgressUpdater). Resume turned off in the settings shows none.
         */
        private void showResume(StreamSource episode) {
            if (resume != null) {
                resume.removeObservers((LifecycleOwner) context);
                resume = null;
            }
            binding.progressContainer.setVisibility(View.VISIBLE);
            binding.progressBar.setProgress(0);
            binding.progressBar.setVisibility(View.GONE);
            binding.timeText.setText(null);
            binding.timeText.setVisibility(View.VISIBLE);
            if (settingsManager.getSettings().getResumeDisabled() == 1) {
                binding.progressContainer.setVisibility(View.GONE);
                return;
            }
            Integer profileId = authManager.getProfile().getId();
            if (profileId != null && !preferences.getBoolean(AuthManager.MAIN_ACCOUNT, false)) {
                resume = resumeDao.getResumeByProfile(episode.getId(), profileId);
                resume.observe((LifecycleOwner) context, new app.ui.browse.ResultObserver(1, this, episode));
                return;
            }
            if (settingsManager.getSettings().getLocalResume() == 1) {
                resume = resumeDao.getResume(episode.getId());
                resume.observe((LifecycleOwner) context, new ResumeProgressObserver2(this, episode));
                return;
            }
            repository.api.getResumeHistory(String.valueOf(episode.getId()), settingsManager.getSettings().apiKey)
                    .subscribeOn(AppSchedulers.io)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ResumeProgressUpdater(this, episode));
        }

        /** Whether the episode is for premium users only and the signed-in user has no plan. */
        private boolean locked(StreamSource source) {
            return source.getPremium() == 1 && lz_2.c(authManager) != 1;
        }

        /**
         * Plays an episode of the row once the user may (the row's tap, after the sign-in and
         * stream checks of StreamPlayClickListener, and the mini play dialog's play): a
         * premium-only episode plays for a premium user and asks anybody else to subscribe; with
         * ads unlock on, a free user watches the rewarded ad of the settings' network first.
         */
        public void loadStream(StreamSource source, int position) {
            int premiumUser = lz_2.c(authManager);
            if (source.getPremium() == 1 && premiumUser == 1) {
                playStream(source, position);
            } else if (settingsManager.getSettings().getAdsUnlock() == 1 && source.getPremium() != 1 && premiumUser == 0) {
                showRewardedAd(source, position, true);
            } else if (settingsManager.getSettings().getAdsUnlock() == 0 && source.getPremium() == 0) {
                playStream(source, position);
            } else if (premiumUser == 1 && source.getPremium() == 0) {
                playStream(source, position);
            } else {
                AppDialogs.showPremiumDialog(context);
            }
        }

        /**
         * Plays an episode of the row: with server selection on and several links the user picks
         * one ("server - lang"), else its first link plays. StreamSelectListener takes the link
         * on: an embed page, a link the resolver turns into qualities, a cast, or a player.
         */
        public void playStream(StreamSource source, int position) {
            if (source.getLinks() == null || source.getLinks().isEmpty()) {
                AppDialogs.showNoStreamEpisodeDialog(context);
                return;
            }
            StreamSelectListener chooser = new StreamSelectListener(this, source, androidx.activity.b_2.e(context), position);
            if (settingsManager.getSettings().getServerDialogSelection() == 1 && source.getLinks().size() > 1) {
                String[] servers = new String[source.getLinks().size()];
                for (int i = 0; i < servers.length; i++) {
                    servers[i] = source.getLinks().get(i).getServer() + " - " + source.getLinks().get(i).getLang();
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.movie_choose_server)
                        .setCancelable(true)
                        .setItems(servers, chooser)
                        .show();
            } else {
                chooser.onClick(null, 0);
            }
        }

        /**
         * Plays one stream (url) of an episode's link in the built-in player, with its season and
         * the next episode of the list; on the user's return the row shows the position the
         * server then keeps (AnimeDetailsActivity.playedEpisodeId); the player keeps the
         * episode, which the anime screen's resume row plays again.
         */
        public void playStream(int position, String url, StreamSource source, StreamLink link) {
            if (context instanceof AnimeDetailsActivity) {
                ((AnimeDetailsActivity) context).playedEpisodeId = String.valueOf(source.getId());
            }
            AppUtils.startEpisodePlayer(context, media, seasonShown(), holder.planList.current, source, link, url, "anime");
        }

        /**
         * The player sheet for one stream (url) of an episode: VLC, MX Player, Web Video Caster or
         * the built-in player, as the user picks; close dismisses it. index is the link's place.
         */
        public void playLocal(StreamSource source, int index, String url) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = window.WindowUtils.createLayoutParams(dialog.getWindow(), 0);
            com.facebook.appevents.f_2.e(dialog, params);
            params.gravity = android.view.Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.findViewById(R.id.vlc).setOnClickListener(new app.listeners.DialogActionClickListener2(this, url, source, dialog, 1));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new MultiActionListener(this, url, source, dialog, 1));
            dialog.findViewById(R.id.webCast).setOnClickListener(new ServerOptionClickListener(this, url, source, dialog, 0));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new ActionClickListener5(this, source, index, url, dialog, 0));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 0));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /**
         * Casts one stream (url) of an episode: while the cast queue plays, the user picks play
         * now, play next or add to queue (CastQueueMenuListener); otherwise it plays at once and
         * the expanded controls open.
         */
        public void castTo(StreamSource source, CastSession session, String url) {
            CastQueueManager queue = CastQueueManager.getInstance(context);
            MediaInfo info = MovieStreamController.castInfo(url, source, mediaName, posterPath);
            if (session.getRemoteMediaClient() != null && !queue.detached && !queue.queue.isEmpty()) {
                popup.PopupMenuHelper menu = new popup.PopupMenuHelper(context, binding.episodeMore);
                menu.getMenuInflater().inflate(R.menu.popup_add_to_queue, menu.getMenu());
                menu.listener = new CastQueueMenuListener(this, info, session.getRemoteMediaClient());
                menu.show();
            } else {
                MovieStreamController.castNow(context, info, session);
            }
        }

        /**
         * The subscribe dialog for an episode a free user may play (stream true) or download
         * (false) after an ad: watching the rewarded ad of the settings' network does it
         * (RewardedAdClickListener2), "go premium" opens the settings (account and plan), close
         * dismisses it.
         */
        public void showRewardedAd(StreamSource source, int position, boolean stream) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = window.WindowUtils.createLayoutParams(dialog.getWindow(), 0);
            com.facebook.appevents.f_2.e(dialog, params);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener2(this, source, position, stream, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener3(this, dialog, 0));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /**
         * Downloads an episode of the row (playDirect: its link, a quality, the download dialog).
         * Downloads turned off or an episode without links say there is nothing to download; a
         * premium episode asks a user without a plan to subscribe.
         */
        public void showStreamOptions(StreamSource source, int position) {
            if (settingsManager.getSettings().getEnableDownload() == 0 || source.getLinks() == null || source.getLinks().isEmpty()) {
                AppDialogs.showNoDownloadDialog(context, context.getString(R.string.about_no_stream_download));
            } else if (locked(source)) {
                AppDialogs.showPremiumDialog(context);
            } else {
                playDirect(AdController.this, source);
            }
        }
    }
}
