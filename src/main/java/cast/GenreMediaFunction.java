package cast;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.ObservablePagedList;
import app.paging.Plan2;

/** The titles of the selected language id (the catalogue's genre of that id), as a live list. */
public final class GenreMediaFunction implements Function<String, LiveData<Plan2>> {
    public final CastAdapter adapter;

    public GenreMediaFunction(CastAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public LiveData<Plan2> apply(String id) {
        return new ObservablePagedList(adapter.api.getGenreMedia(Integer.parseInt(id), 0), adapter.config);
    }
}
