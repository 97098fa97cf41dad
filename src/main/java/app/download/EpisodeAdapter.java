package app.download;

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
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.repository.MediaRepository;
import app.streams.StreamSource;

import bindings.SerieRowBinding;

import com.applovin.impl.lz_2;

import com.quareto.R;
import com.quareto.data.model.media.Resume;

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

        /** Whether the episode is for premium users only and the signed-in user has no plan. */
        private boolean locked(StreamSource source) {
            return source.getPremium() == 1 && lz_2.c(adapter.authManager) != 1;
        }

        /**
         * Plays an episode of the row (its first link) in the built-in player. A premium episode
         * asks a user without a plan to subscribe, and an episode without links says it has none.
         */
        public void playSource(StreamSource source, int position) {
            if (locked(source)) {
                AppDialogs.showPremiumDialog(adapter.context);
            } else if (source.getLinks() == null || source.getLinks().isEmpty()) {
                AppDialogs.showNoStreamEpisodeDialog(adapter.context);
            } else {
                AppUtils.openSourceStream(adapter.context, source.getLinks().get(0).getLink(), source, adapter.apiService);
            }
        }

        /**
         * Downloads the row's episode: its first link goes to the system's download manager, named
         * after the series, season and episode. Downloads turned off or an episode without links
         * say there is nothing to download; a premium episode asks a user without a plan to
         * subscribe.
         */
        public void downloadEpisode() {
            Context context = adapter.context;
            if (adapter.apiService.getSettings().getEnableDownload() == 0 || episode.getLinks() == null || episode.getLinks().isEmpty()) {
                AppDialogs.showNoDownloadDialog(context, context.getString(R.string.about_no_stream_download));
                return;
            }
            if (locked(episode)) {
                AppDialogs.showPremiumDialog(context);
                return;
            }
            String title = adapter.serieName + " S" + adapter.seasonNumber + "E" + episode.getEpisodeNumber() + " " + episode.getName();
            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(episode.getLinks().get(0).getLink()))
                    .setTitle(title)
                    .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, title.replaceAll("[^A-Za-z0-9._-]", "_") + ".mp4");
            ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            android.widget.Toast.makeText(context, R.string.download_started, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
