package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.repository.MediaRepository;

import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.search.SearchActionListener;

import java.util.List;

/**
 * The home screen's latest episodes row: one item an episode (its series' name and its own), a tap
 * opens the episode's series (SearchActionListener type 1). The home screen's data observer sets
 * the items, the context, the settings, the repository and the session.
 */
public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.SeasonInner> {

    public List<LatestEpisodes> items;
    public Context context;
    public MediaRepository mediaRepository;
    /** The settings manager, under the name the rewarded-episode click reads. */
    public api.ApiService apiService;
    public AuthManager authManager;
    public RegisterViewModel registerViewModel;

    @NonNull
    @Override
    public SeasonInner onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonInner(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_episode, parent, false)
                .findViewById(R.id.episode_name));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonInner holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.title.setText(episode.getName() + " - " + episode.getEpisodeName());
        holder.itemView.setOnClickListener(new SearchActionListener(1, holder, episode));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** An episode of the row (outer and adapter are the same: both names are read). */
    public final class SeasonInner extends RecyclerView.ViewHolder {
        public final TextView title;
        public final EpisodesAdapter outer = EpisodesAdapter.this;
        public final EpisodesAdapter adapter = EpisodesAdapter.this;

        public SeasonInner(TextView title) {
            super((android.view.View) title.getParent());
            this.title = title;
        }
    }
}
