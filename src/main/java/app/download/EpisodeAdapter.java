package app.download;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.streams.StreamSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A season's episodes on the series screen: one row (StreamCallback) an episode's name. The rows'
 * stream dialogs (StreamDialogController) and their listeners reach the context and settings here.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.StreamCallback> {

    public final Context context;
    /** The settings manager (players, ads). */
    public final api.ApiService apiService;
    public final List<StreamSource> episodes = new ArrayList<>();

    public EpisodeAdapter(Context context, api.ApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    public void setEpisodes(List<StreamSource> list) {
        episodes.clear();
        if (list != null) {
            episodes.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StreamCallback onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new StreamCallback(this, name);
    }

    @Override
    public void onBindViewHolder(@NonNull StreamCallback holder, int position) {
        holder.name.setText(episodes.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /** One episode row; adapter is the list it belongs to. */
    public static final class StreamCallback extends RecyclerView.ViewHolder {
        public final EpisodeAdapter adapter;
        public final TextView name;

        public StreamCallback(EpisodeAdapter adapter, TextView name) {
            super(name);
            this.adapter = adapter;
            this.name = name;
        }
    }
}
