package datasource;

import app.network.interceptors.MediaApi;

import com.quareto.data.local.entity.Media;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The source of the titles of one genre for the discover screen's genre dialog
 * (QueryPagedListFactory): the query is the genre's id as text; the titles come in the server's
 * order, all at once.
 */
public final class QueryDataSourceFactory {

    public final String query;
    public final MediaApi api;

    public QueryDataSourceFactory(String query, MediaApi api) {
        this.query = query;
        this.api = api;
    }

    /** The request for the genre's titles. */
    public Observable<List<Media>> create() {
        return api.getGenreMedia(Integer.parseInt(query), 0);
    }
}
