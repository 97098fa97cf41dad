package app.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;
import java.util.List;

/** A details screen's episode row: one line with each episode's name. */
public final class EpisodeListAdapter extends RecyclerView.Adapter<EpisodeListAdapter.Holder> {
    public final List<LatestEpisodes> items = new ArrayList<>();

    /** Shows items in place of the current list. */
    public void updateItems(List<LatestEpisodes> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(items.get(position).getEpisodeName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
