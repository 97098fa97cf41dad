/*
 * Fills the network dialog's RecyclerView each time the observed LiveData sends a list, and takes
 * its context from the holder's dialog.
 */
package genres;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.data.local.entity.Media;

import java.util.List;

import lists.MediaListAdapter;

/**
 * Shows a network's titles in the network dialog's list, three to a row.
 */
public final class NetworkMoviesObserver implements Observer<List<Media>> {
    public final MoviesByGenreDialog.GenreHolder holder;
    public final RecyclerView recyclerView;

    public NetworkMoviesObserver(MoviesByGenreDialog.GenreHolder holder, RecyclerView recyclerView) {
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(List<Media> titles) {
        // Each list builds a new adapter and grid layout manager that replace the old ones, so the
        // grid shows only the latest titles. An empty list, which is what a failed load gives,
        // leaves the grid empty.
        MediaListAdapter adapter = new MediaListAdapter(holder.outer.activity);
        recyclerView.setLayoutManager(new GridLayoutManager(holder.outer.activity, 3));
        recyclerView.setAdapter(adapter);
        adapter.submitList(titles);
    }
}
