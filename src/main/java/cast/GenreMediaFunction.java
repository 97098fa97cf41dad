/*
 * Turns a language id into a live paged list of that language's titles, built from a data source
 * factory keyed by the id and paged with the row adapter's shared config.
 */
package cast;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import androidx.paging.LivePagedListBuilder;

import app.media.MediaDataSourceFactory;
import androidx.paging.PagedList;

/** The titles in the selected language (by its id), as a live paged list. */
public final class GenreMediaFunction implements Function<String, LiveData<PagedList>> {
    public final CastAdapter adapter;

    public GenreMediaFunction(CastAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public LiveData<PagedList> apply(String id) {
        // An id of 5 gives the key "language-5", and pages load 12 titles at a time, per the
        // adapter's config.
        return (LiveData) new LivePagedListBuilder<>(new MediaDataSourceFactory("language-" + id,
                com.quareto.di.AppInjector.component().settingsManager), adapter.config).build();
    }
}
