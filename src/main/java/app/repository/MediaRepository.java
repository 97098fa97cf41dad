package app.repository;

import app.network.interceptors.MediaApi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The catalogue side of the backend API (titles, ratings, suggestions) for the screens and view
 * models that call it.
 */
@Singleton
public class MediaRepository {

    public final MediaApi api;
    /** The same API, under the names the details screen uses (catalogue and IMDB requests). */
    public final MediaApi requestHandler;
    /** api under the name the series report uses. */
    public final MediaApi requestInterface;
    public final MediaApi imdbRequestHandler;
    /** The settings manager (IMDB API key), the app's preferences and the local stores. */
    public final api.ApiService settings;
    public final android.content.SharedPreferences preferences;
    public final com.quareto.data.local.FavoriteStore favoritesDao;
    /** favoritesDao under the name the favourite-anime callback reads. */
    public final com.quareto.data.local.FavoriteStore animesSource;
    public final app.dao.ResumeDao resumeDao;
    /** The download list. */
    public final com.quareto.data.local.DownloadStore downloadDao;

    @Inject
    public MediaRepository(MediaApi api, api.ApiService settings, android.content.SharedPreferences preferences,
            com.quareto.data.local.FavoriteStore favoritesDao) {
        this.api = api;
        this.requestHandler = api;
        this.requestInterface = api;
        this.imdbRequestHandler = api;
        this.settings = settings;
        this.preferences = preferences;
        this.favoritesDao = favoritesDao;
        this.animesSource = favoritesDao;
        this.resumeDao = new app.dao.ResumeDao(preferences);
        this.downloadDao = new com.quareto.data.local.DownloadStore(preferences);
    }

    /** A featured series with its seasons and episodes, by its id. */
    public io.reactivex.rxjava3.core.Observable<com.quareto.data.local.entity.Media> getMediaDetails(String id) {
        return api.getSerieDetails(id);
    }

    /**
     * The source of one network's titles for its paged list. The two flags of the paging callers
     * (placeholders, refresh) do not change the request: the server sends the whole list at once.
     */
    public io.reactivex.rxjava3.core.Observable<java.util.List<com.quareto.data.local.entity.Media>> networkDataSourceFactory(
            String networkId, boolean placeholders, boolean refresh) {
        return api.getNetworkMedia(networkId);
    }
}
