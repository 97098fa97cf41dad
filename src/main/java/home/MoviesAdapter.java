/*
 * Shows movies as one-line text rows through ListAdapter, which diffs each submitted list against
 * the current one off the main thread and updates only the rows that changed.
 */
package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.data.local.entity.Media;

/**
 * A home row of movies. Each row keeps its adapter, whose repository records the titles the user
 * opens.
 */
public class MoviesAdapter extends ListAdapter<Media, MoviesAdapter.MovieViewHolder> {

    /**
     * Any row can reach this through MovieViewHolder.adapter.
     */
    public final app.database.HistoryDao repository;

    public MoviesAdapter(app.database.HistoryDao repository) {
        super(new DiffUtil.ItemCallback<Media>() {
            @Override
            public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
                // The same id means the same movie, so a movie that changes but keeps its id is
                // updated in place rather than removed and reinserted.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
                // Uses Media.equals. If equals is not overridden, each newly parsed object counts
                // as changed and its row is rebound.
                return oldItem.equals(newItem);
            }
        });
        this.repository = repository;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MovieViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getItem(position).getTitle());
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the enclosing adapter, so a row can reach the adapter and its repository.
         */
        public final MoviesAdapter adapter = MoviesAdapter.this;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
