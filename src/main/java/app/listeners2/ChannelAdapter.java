package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.R;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.MenuActionHandler;

/**
 * The home screen's row of latest episodes. A tap makes the episode the selected item and hands it
 * to clickListener (posted on the row, so the tap's own handling finishes first).
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.EpisodeViewHolder> {

    /** Receives the episode chosen in the row. */
    public interface ItemClickListener {
        void onItemSelected(LatestEpisodes item);

        /** onItemSelected under the name the posted row click calls. */
        default void onChannelClick(LatestEpisodes item) {
            onItemSelected(item);
        }
    }

    public final List<LatestEpisodes> items = new ArrayList<>();
    public ItemClickListener clickListener;
    public LatestEpisodes selectedItem;
    /** selectedItem under the name the posted row click reads. */
    public LatestEpisodes selectedChannel;
    /**
     * The catalogue repository the posted row click fetches an episode's anime (animeRepository)
     * or series (mediaRepository) with; set by the screen that shows the row.
     */
    public app.repository.MediaRepository animeRepository;
    public app.repository.MediaRepository mediaRepository;
    /** The context of the list the rows are shown in; set when the first row is created. */
    public Context context;
    /** The settings manager (players), set by the screen that shows the row. */
    public api.ApiService apiService;

    /** The paged list shown (submitList) and what tells the row of its pages as they load. */
    private androidx.paging.PagedList<LatestEpisodes> pagedList;
    private final androidx.paging.PagedList.Callback pageCallback = new androidx.paging.PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            addAll(pagedList.snapshot());
        }

        @Override
        public void onInserted(int position, int count) {
            addAll(pagedList.snapshot());
        }

        @Override
        public void onRemoved(int position, int count) {
            addAll(pagedList.snapshot());
        }
    };

    /**
     * Shows the episodes of a paged list (the grid of all latest episodes): those loaded, then the
     * pages as they load.
     */
    public void submitList(androidx.paging.PagedList<LatestEpisodes> list) {
        if (pagedList != null) {
            pagedList.removeWeakCallback(pageCallback);
        }
        pagedList = list;
        addAll(list.snapshot());
        list.addWeakCallback(null, pageCallback);
    }

    public void addAll(List<LatestEpisodes> episodes) {
        items.clear();
        if (episodes != null) {
            items.addAll(episodes);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_episode, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final ChannelAdapter outer = ChannelAdapter.this;
        /** outer under the name the ad dialogs use. */
        public final ChannelAdapter channelAdapter = ChannelAdapter.this;
        /** outer under the name the posted row click uses. */
        public final ChannelAdapter adapter = ChannelAdapter.this;
        public final TextView title;

        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.episode_name);
        }

        /**
         * Plays the row's episode from link (the quality picked in the player sheet, from: 0) in the
         * built-in player, or in the embedded player for an embed link.
         */
        public void playEpisode(int from, LatestEpisodes episode, String link) {
            app.misc.AppUtils.playEpisode(outer.context, link, episode);
        }

        void bind(LatestEpisodes episode) {
            title.setText(episode.getName());
            itemView.setOnClickListener(v -> {
                outer.selectedItem = episode;
                outer.selectedChannel = episode;
                if (outer.clickListener != null) {
                    itemView.post(new MenuActionHandler(this));
                }
            });
        }
    }
}
