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

    @Inject
    public MediaRepository(MediaApi api) {
        this.api = api;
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
