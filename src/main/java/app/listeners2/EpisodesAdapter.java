package app.listeners2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.MediaRepository;

import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.search.SearchActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest episodes list: one row an episode (its series' name and its own), a tap opens the
 * episode's series (SearchActionListener type 1).
 */
public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.SeasonInner> {

    public final List<LatestEpisodes> episodes = new ArrayList<>();
    public final Context context;
    public final MediaRepository mediaRepository;

    /** The settings manager (the repository's), under the name the rewarded-episode click reads. */
    public final api.ApiService apiService;

    public EpisodesAdapter(Context context, MediaRepository mediaRepository) {
        this.context = context;
        this.mediaRepository = mediaRepository;
        this.apiService = mediaRepository == null ? null : mediaRepository.settings;
    }

    /** Shows the given episodes in place of the ones shown. */
    public void submitList(List<LatestEpisodes> items) {
        episodes.clear();
        if (items != null) {
            episodes.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SeasonInner onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SeasonInner(title);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonInner holder, int position) {
        LatestEpisodes episode = episodes.get(position);
        holder.title.setText(episode.getName() + " - " + episode.getEpisodeName());
        holder.itemView.setOnClickListener(new SearchActionListener(1, holder, episode));
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /** An episode row. */
    public final class SeasonInner extends RecyclerView.ViewHolder {
        public final TextView title;
        /** The adapter of the row (outer and adapter are the same: both names are read). */
        public final EpisodesAdapter outer = EpisodesAdapter.this;
        public final EpisodesAdapter adapter = EpisodesAdapter.this;

        public SeasonInner(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
