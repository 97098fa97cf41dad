package app.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.dao.ResumeDao;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.repository.MediaRepository;
import app.servers.ServerGroup;
import app.streams.StreamSource;

import com.applovin.impl.lz_2;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.animes.AnimeDetailsActivity;

import databinding.EpisodeItemBinding;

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
            showResume(episode);
        }

        /**
         * Shows how far the signed-in user got into the episode: a watching profile's position
         * kept on the device (ResultObserver), else the position the server keeps for the user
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
         * Plays an episode of the row (its first link) in the built-in player. A premium episode
         * asks a user without a plan to subscribe, and an episode without links says it has none.
         */
        public void loadStream(StreamSource source, int position) {
            if (locked(source)) {
                AppDialogs.showPremiumDialog(context);
            } else if (source.getLinks() == null || source.getLinks().isEmpty()) {
                AppDialogs.showNoStreamEpisodeDialog(context);
            } else {
                if (context instanceof AnimeDetailsActivity) {
                    ((AnimeDetailsActivity) context).playedEpisodeId = String.valueOf(source.getId());
                }
                AppUtils.openSourceStream(context, source.getLinks().get(0).getLink(), source, settingsManager);
            }
        }

        /**
         * Downloads an episode of the row (its first link) through the system's download manager.
         * Downloads turned off or an episode without links say there is nothing to download; a
         * premium episode asks a user without a plan to subscribe.
         */
        public void showStreamOptions(StreamSource source, int position) {
            if (settingsManager.getSettings().getEnableDownload() == 0 || source.getLinks() == null || source.getLinks().isEmpty()) {
                AppDialogs.showNoDownloadDialog(context, context.getString(R.string.about_no_stream_download));
            } else if (locked(source)) {
                AppDialogs.showPremiumDialog(context);
            } else {
                AppUtils.startDownload(context, source.getLinks().get(0).getLink(), source);
            }
        }
    }
}
