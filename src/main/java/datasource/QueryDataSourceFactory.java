package datasource;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import app.media.MediaPageKeyedDataSource;
import app.network.interceptors.MediaApi;

import com.quareto.data.local.entity.Media;
import com.quareto.di.AppInjector;

/**
 * The source of the titles of one genre for the discover screen's genre dialog
 * (QueryPagedListFactory): the query is the genre's id as text; the server pages the titles in its
 * order, with the app's API key.
 */
public final class QueryDataSourceFactory extends DataSource.Factory<Integer, Media> {

    public final String query;
    public final MediaApi api;

    public QueryDataSourceFactory(String query, MediaApi api) {
        this.query = query;
        this.api = api;
    }

    @NonNull
    @Override
    public DataSource<Integer, Media> create() {
        return new MediaPageKeyedDataSource("genre-" + query + "-0", AppInjector.component().settingsManager);
    }
}
