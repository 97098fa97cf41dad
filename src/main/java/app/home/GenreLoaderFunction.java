package app.home;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.callbacks.GenresPagedListFactory;

import com.quareto.data.local.entity.Media;

/**
 * Loads the titles of a home genre section ("see all"): for the genre's name, the server's titles
 * of that genre in the sort order given (0 as listed, 1 latest added), as the paged list the
 * see-all grid shows.
 */
public final class GenreLoaderFunction implements Function<String, LiveData<PagedList<Media>>> {
    public final HomeFragment2 fragment;
    public final int sort;

    public GenreLoaderFunction(HomeFragment2 fragment, int sort) {
        this.fragment = fragment;
        this.sort = sort;
    }

    @Override
    public LiveData<PagedList<Media>> apply(String genre) {
        return new GenresPagedListFactory(fragment.dataManager, 1).apply("genre-" + genre + "-" + sort);
    }
}
