package app.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.ResumeDao;
import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.repository.MediaRepository;
import app.streams.StreamSource;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import lists.PlanListController;

/**
 * The episodes of one anime season on the anime details screen (one row per episode, its name).
 * The season's paged list arrives through holder.planList.submit (MediaDetailsObserver kind 2).
 * The anime, season, server and the app's managers are kept for the rows' actions.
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
    }

    /** The episode at this position of the current list. */
    public StreamSource getItem(int position) {
        return (StreamSource) holder.planList.current.get(position);
    }

    @NonNull
    @Override
    public AdHost onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_episode, parent, false);
        return new AdHost(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdHost host, int position) {
        host.title.setText(getItem(position).getName());
    }

    @Override
    public int getItemCount() {
        return holder.planList.current == null ? 0 : holder.planList.current.size();
    }

    /** One episode row. */
    public final class AdHost extends RecyclerView.ViewHolder {
        public final AdController outer = AdController.this;
        public final TextView title;

        public AdHost(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.episode_name);
        }
    }
}
