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

import java.util.List;

/**
 * The home screen's latest anime episodes row: one item an episode, a tap opens its anime
 * (AnimeDetailsObserver). The home screen's data observer sets the items, the context, the
 * settings, the repositories and the session.
 */
public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.HolderInner> {

    public List<LatestEpisodes> items;
    public Context context;
    public api.ApiService apiService;
    public MediaRepository mediaRepository;
    public AuthManager authManager;
    public RegisterViewModel registerViewModel;
    public MediaRepository analyticsTracker;

    @NonNull
    @Override
    public HolderInner onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderInner(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_episode, parent, false)
                .findViewById(R.id.episode_name));
    }

    @Override
    public void onBindViewHolder(@NonNull HolderInner holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.title.setText(episode.getName() + " - " + episode.getEpisodeName());
        holder.itemView.setOnClickListener(v -> mediaRepository.getAnimeDetails(String.valueOf(episode.getSerieId()))
                .subscribeOn(schedulers.AppSchedulers.io)
                .observeOn(mainthread.MainScheduler.mainThread())
                .subscribe(new AnimeDetailsObserver(holder)));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** An episode of the row; outer is its adapter. */
    public final class HolderInner extends RecyclerView.ViewHolder {
        public final TextView title;
        public final FeaturedAdapter outer = FeaturedAdapter.this;

        public HolderInner(TextView title) {
            super((android.view.View) title.getParent());
            this.title = title;
        }
    }
}
