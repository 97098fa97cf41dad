package genres;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.network.interceptors.MediaApi;
import app.ui.listeners2.DialogActionClickListener;
import com.quareto.data.model.networks.Network;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of networks; a tap on one opens the dialog of that network's titles
 * (DialogActionClickListener kind 2), which loads them for the id set in networkId.
 */
public class MoviesByGenreDialog extends RecyclerView.Adapter<MoviesByGenreDialog.GenreHolder> {
    /** The screen the list is on (a BaseActivity, which owns the dialog's observers). */
    public final Context activity;
    public final MediaApi api;
    /** The id of the network whose titles the open dialog shows. */
    public final p0_2<String> networkId = new p0_2<>();
    public final List<Network> networks = new ArrayList<>();

    public MoviesByGenreDialog(Context activity, MediaApi api) {
        this.activity = activity;
        this.api = api;
    }

    public void submitList(List<Network> items) {
        networks.clear();
        networks.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GenreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new GenreHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull GenreHolder holder, int position) {
        Network network = networks.get(position);
        holder.name.setText(network.getName());
        holder.itemView.setOnClickListener(new DialogActionClickListener(2, holder, network));
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    public static final class GenreHolder extends RecyclerView.ViewHolder {
        public final MoviesByGenreDialog outer;
        public final TextView name;

        public GenreHolder(MoviesByGenreDialog outer, View itemView) {
            super(itemView);
            this.outer = outer;
            this.name = itemView.findViewById(android.R.id.text1);
        }
    }
}
