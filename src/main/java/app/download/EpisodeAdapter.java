package app.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsTracker;
import app.listeners.MovieStreamController;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.repository.MediaRepository;
import app.servers.ServerGroup;
import app.streams.StreamLink;
import app.streams.StreamSource;

import bindings.SerieRowBinding;

import com.applovin.impl.lz_2;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A season's episodes on the series screen: one row (StreamCallback) an episode with its still,
 * name, overview, resume progress (ResumeAndEpisodeObserver) and its menu (EpisodePopupMenuListener).
 * The rows' menus and dialogs reach the screen's context, settings, session and repository here,
 * with the season and the series they belong to.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.StreamCallback> {

    /** The series screen (the rows' dialogs and observers live as long as it). */
    public final Context context;
    /** The settings manager (players, ads, comments, resume). */
    public final api.ApiService apiService;
    public final SharedPreferences sharedPreferences;
    public final MediaRepository mediaRepository;
    /** The signed-in user and profile, and the session's token. */
    public final AuthManager authManager;
    public final RegisterViewModel tokenManager;
    /** The series and the season shown, which an episode plays with (its next episode among them). */
    public Media serie;
    public ServerGroup season;
    /** The stream-link resolver of the episode link being opened (EpisodeChoiceListener). */
    public presenter.MediaDialogPresenter mediaDialogPresenter;
    /**
     * The rewarded ads a free user watches before an episode plays (RewardedAdClickListener): AdMob's
     * once loaded, MAX's (made again on each watch), Wortise's.
     */
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public com.wortise.ads.rewarded.RewardedAd wortiseRewardedAd;
    /** The season shown ("1") and the series' name, for the episode dialogs' titles. */
    public String seasonNumber;
    public String serieName;
    /** The episode comments dialog's list, made anew each time the dialog opens. */
    public AnalyticsTracker commentsAdapter;
    /** The episodes shown, in order; descending once the order button has reversed them. */
    public final List<StreamSource> items = new ArrayList<>();
    public boolean descending;

    public EpisodeAdapter(Context context, api.ApiService apiService, SharedPreferences sharedPreferences,
                          MediaRepository mediaRepository, AuthManager authManager, RegisterViewModel tokenManager) {
        this.context = context;
        this.apiService = apiService;
        this.sharedPreferences = sharedPreferences;
        this.mediaRepository = mediaRepository;
        this.authManager = authManager;
        this.tokenManager = tokenManager;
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
        String network = apiService.getSettings().getRewardedAdNetwork();
        if (context.getString(R.string.admob).equals(network)) {
            loadRewardedAd();
        } else if (context.getString(R.string.applovin).equals(network)) {
            maxRewardedAd = MaxRewardedAd.getInstance(apiService.getSettings().getApplovinRewardUnitId(), (Activity) context);
            maxRewardedAd.loadAd();
        } else if (context.getString(R.string.ironsource).equals(network)) {
            IronSource.init(context, apiService.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.REWARDED_VIDEO);
            IronSource.loadRewardedVideo();
        } else if (context.getString(R.string.appodeal).equals(network)) {
            Appodeal.initialize(context, apiService.getSettings().getAppodealAppKey(), Appodeal.REWARDED_VIDEO);
        } else if (context.getString(R.string.wortise).equals(network)) {
            wortiseRewardedAd = new com.wortise.ads.rewarded.RewardedAd(context, apiService.getSettings().getWortiseRewardUnitId());
            wortiseRewardedAd.loadAd();
        }
    }

    /** Loads an AdMob rewarded ad into rewardedAd (cleared when the load fails). */
    public void loadRewardedAd() {
        RewardedAd.load(context, apiService.getSettings().getRewardedAdUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                rewardedAd = null;
            }
        });
    }

    /** Shows the episodes of one season of the series (the season that its episodes play with). */
    public void setSeason(Media serie, ServerGroup season) {
        this.serie = serie;
        this.season = season;
        setEpisodes(season.getEpisodes(), season.getNumber(), serie.getName());
    }

    /** Shows the episodes of one season of the series, in the season's order. */
    public void setEpisodes(List<StreamSource> list, String seasonNumber, String serieName) {
        this.seasonNumber = seasonNumber;
        this.serieName = serieName;
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        descending = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StreamCallback onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StreamCallback(this, SerieRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StreamCallback holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One episode row. adapter, owner and controller are the list it belongs to (the names the
     * row's listeners use).
     */
    public static final class StreamCallback extends RecyclerView.ViewHolder {
        public final EpisodeAdapter adapter;
        public final EpisodeAdapter owner;
        public final EpisodeAdapter controller;
        /** The adapter, as the quality sheet's rows (QualitySelectListener's) name it. */
        public final EpisodeAdapter presenter;
        public final EpisodeAdapter parent;
        public final EpisodeAdapter outer;
        public final SerieRowBinding binding;
        /** The saved position of the episode shown, followed while the row shows it. */
        private LiveData<Resume> resume;
        /** The episode the row shows. */
        public StreamSource episode;

        public StreamCallback(EpisodeAdapter adapter, SerieRowBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.owner = adapter;
            this.controller = adapter;
            this.presenter = adapter;
            this.parent = adapter;
            this.outer = adapter;
            this.binding = binding;
        }

        void bind(StreamSource episode, int position) {
            this.episode = episode;
            binding.episodeTitle.setText(adapter.context.getString(R.string.serie_episode_title, episode.getEpisodeNumber(), episode.getName()));
            binding.episodeOverview.setText(episode.getOverview());
            if (episode.getStillPath() != null) {
                AppUtils.loadImage(adapter.context, episode.getStillPath(), binding.episodeImage);
            }
            binding.episodeMore.setOnClickListener(new EpisodePopupMenuListener(this, episode, position));
            binding.episodeLayout.setOnClickListener(new StreamDownloadClickListener(this, episode, position));
            if (resume != null) {
                resume.removeObservers((LifecycleOwner) adapter.context);
                resume = null;
            }
            binding.resumeLayout.setVisibility(View.GONE);
            binding.resumeProgressBar.setVisibility(View.VISIBLE);
            binding.resumeTimeText.setVisibility(View.VISIBLE);
            if (adapter.apiService.getSettings().getResumeDisabled() == 1) {
                return;
            }
            // The main account (or an account without profiles) reads the episode's position alone,
            // a profile its own one.
            Integer profileId = adapter.authManager.getProfile().getId();
            if (adapter.sharedPreferences.getBoolean("main_account", false) || profileId == null) {
                resume = adapter.mediaRepository.resumeDao.getResume(episode.getId());
            } else {
                resume = adapter.mediaRepository.resumeDao.getResumeByProfile(episode.getId(), profileId);
            }
            resume.observe((LifecycleOwner) adapter.context, new ResumeAndEpisodeObserver(0, this, episode));
        }

        /**
         * Plays an episode of the row once the user may (the row's tap, after the sign-in and
         * stream checks of StreamDownloadClickListener, and the mini play dialog): a premium-only
         * episode plays for a premium user and asks anybody else to subscribe; with ads unlock on,
         * a free user watches the rewarded ad of the settings' network first (showRewardedAd).
         */
        public void handleStream(StreamSource source, int position) {
            api.ApiService settings = adapter.apiService;
            int premiumUser = lz_2.c(adapter.authManager);
            if (source.getPremium() == 1 && premiumUser == 1) {
                playSource(source, position);
            } else if (settings.getSettings().getAdsUnlock() == 1 && source.getPremium() != 1 && premiumUser == 0) {
                showRewardedAd(source, position, true);
            } else if (settings.getSettings().getAdsUnlock() == 0 && source.getPremium() == 0) {
                playSource(source, position);
            } else if (premiumUser == 1 && source.getPremium() == 0) {
                playSource(source, position);
            } else {
                AppDialogs.showPremiumDialog(adapter.context);
            }
        }

        /**
         * Plays an episode of the row: with server selection on and several links the user picks
         * one ("server - lang"), else its first link plays. EpisodeChoiceListener takes the link
         * on: an embed page, a link the resolver turns into qualities, or a direct stream.
         */
        public void playSource(StreamSource source, int position) {
            if (source.getLinks() == null || source.getLinks().isEmpty()) {
                AppDialogs.showNoStreamEpisodeDialog(adapter.context);
                return;
            }
            CastSession castSession = CastContext.getSharedInstance(adapter.context).getSessionManager().getCurrentCastSession();
            EpisodeChoiceListener chooser = new EpisodeChoiceListener(position, castSession, source, this);
            StreamLink first = source.getLinks().get(0);
            if (adapter.apiService.getSettings().getServerDialogSelection() == 1 && source.getLinks().size() > 1) {
                String[] servers = new String[source.getLinks().size()];
                for (int i = 0; i < servers.length; i++) {
                    servers[i] = source.getLinks().get(i).getServer() + " - " + source.getLinks().get(i).getLang();
                }
                new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.movie_choose_server)
                        .setCancelable(true)
                        .setItems(servers, chooser)
                        .show();
            } else if (first.getEmbed() != 1 && first.getExtractable() != 1 && (castSession == null || !castSession.isConnected())
                    && adapter.apiService.getSettings().getExternalPlayers() == 1) {
                // A first link that plays as it is, with the external players on: their sheet over it.
                showPlayerSheet(adapter.context, d -> new View.OnClickListener[]{new PlaySourceClickListener(0, d, source, this),
                        new MxPlayerClickListener(0, d, source, this), new WebCastClickListener(0, d, source, this), new PlaySingleClickListener(this, source, d)});
            } else {
                chooser.onClick(null, 0);
                // A first link the resolver reads: its answer (on a later main-thread turn) goes to the quality sheet.
                if (first.getEmbed() != 1 && first.getExtractable() == 1) {
                    adapter.mediaDialogPresenter.callback = new QualitySelectListener(this, source, position);
                }
            }
        }

        /** Plays one stream (url) of the episode's link in the built-in player, with its season and next episode. */
        public void startPlayer(int position, String url, StreamSource source, StreamLink link) {
            AppUtils.startEpisodePlayer(adapter.context, adapter.serie, adapter.season, null, source, link, url, "1");
        }

        /**
         * The subscribe dialog for an episode a free user may play (stream true) or download
         * (false) after an ad: watching the rewarded ad of the settings' network does it
         * (RewardedAdClickListener), "go premium" opens the settings (account and plan), close
         * dismisses it.
         */
        public void showRewardedAd(StreamSource source, int position, boolean stream) {
            Context context = adapter.context;
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = window.WindowUtils.createLayoutParams(dialog.getWindow(), 0);
            com.facebook.appevents.f_2.e(dialog, params);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, source, position, stream, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /** Casts one stream (url) of the episode to the connected Chromecast. */
        public void castStream(StreamSource source, CastSession session, String url) {
            MovieStreamController.castNow(adapter.context, MovieStreamController.castInfo(url, source,
                    adapter.serie != null ? adapter.serie.getName() : null, adapter.serie != null ? adapter.serie.getPosterPath() : null), session);
        }

        /**
         * Downloads an episode of the row once the user may (the download button's gates in
         * PremiumDownloadClickListener, or a rewarded ad watched), the download-way (startDownload).
         */
        public void downloadEpisode(StreamSource episode) {
            EpisodeAdapter.startDownload(adapter, episode);
        }
    }

    /** Shows the player sheet of an episode's stream with its rows (VLC, MX Player, Web Video Caster, built-in player); close dismisses it. */
    static void showPlayerSheet(Context context, java.util.function.Function<Dialog, View.OnClickListener[]> rows) {
        Dialog dialog = new Dialog(context);
        WindowManager.LayoutParams params = window.WindowUtils.createLayoutParams(com.applovin.impl.gy_2.c(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
        com.facebook.appevents.f_2.e(dialog, params);
        params.gravity = android.view.Gravity.BOTTOM;
        params.width = params.height = WindowManager.LayoutParams.MATCH_PARENT;
        int[] ids = {R.id.vlc, R.id.mxPlayer, R.id.webCast, R.id.easyplexPlayer};
        View.OnClickListener[] listeners = rows.apply(dialog);
        for (int i = 0; i < ids.length; i++) {
            dialog.findViewById(ids[i]).setOnClickListener(listeners[i]);
        }
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * The download-way of an episode: with several links the user picks one ("server - lang"),
     * else its one link goes on (OptionDialogClickListener: a link that may not be downloaded, an
     * external page, a link to resolve first, or the download-way dialog). An episode without
     * links says there is nothing to download.
     */
    public static void startDownload(EpisodeAdapter adapter, StreamSource episode) {
        pickDownloadLink(adapter.context, episode.getLinks(), new OptionDialogClickListener(adapter, episode.getLinks(), episode));
    }

    /** The link picker of an episode's download ("server - lang", or its one link at once) that hands the pick to chooser. */
    public static void pickDownloadLink(Context context, List<StreamLink> links, android.content.DialogInterface.OnClickListener chooser) {
        if (links == null || links.isEmpty()) {
            AppDialogs.showNoDownloadDialog(context, context.getString(R.string.about_no_stream_download));
            return;
        }
        if (links.size() == 1) {
            chooser.onClick(null, 0);
            return;
        }
        String[] labels = new String[links.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = links.get(i).getServer() + " - " + links.get(i).getLang();
        }
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_download)
                .setCancelable(true)
                .setItems(labels, chooser)
                .show();
    }

    /** The download-way dialog for one stream (url) of an episode's link: its button adds it to the download list (MediaDownloadClickListener). */
    public void prepareDownload(StreamSource episode, String url, StreamLink link) {
        Dialog dialog = downloadDialog(episode);
        dialog.findViewById(R.id.download_confirm).setOnClickListener(new MediaDownloadClickListener(this, url, episode, dialog));
        dialog.show();
    }

    /** prepareDownload in download mode 1 (MediaDialogClickListener). */
    public void prepareCustomDownload(StreamSource episode, String url, StreamLink link) {
        Dialog dialog = downloadDialog(episode);
        dialog.findViewById(R.id.download_confirm).setOnClickListener(new MediaDialogClickListener(this, url, episode, dialog));
        dialog.show();
    }

    /** The download-way dialog of an episode, named in its title, with its close button. */
    private Dialog downloadDialog(StreamSource episode) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_way);
        ((android.widget.TextView) dialog.findViewById(R.id.download_title)).setText(
                context.getString(R.string.serie_episode_title, episode.getEpisodeNumber(), episode.getName()));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
