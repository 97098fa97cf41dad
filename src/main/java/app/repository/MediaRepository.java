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
    /** The settings manager (IMDB API key), the app's preferences and the local stores. */
    public final api.ApiService settings;
    public final android.content.SharedPreferences preferences;
    public final com.quareto.data.local.FavoriteStore favoritesDao;
    public final app.dao.ResumeDao resumeDao;
    /** The download list. */
    public final com.quareto.data.local.DownloadStore downloadDao;
    /** The live TV channels in the device's watchlist; dao is the same store. */
    public final com.quareto.data.local.StreamStore streamsDao;
    /** The watch history on the device; sharedPreferences is preferences under the name its callers read. */
    public final app.database.HistoryDao historyDao;
    /** The session's token store (set by the component), where a refreshed token is saved. */
    public app.managers.RegisterViewModel tokenManager;
    /** The comment requests (post, delete). */
    public final app.api.CommentApi commentApi;

    @Inject
    public MediaRepository(MediaApi api, api.ApiService settings, android.content.SharedPreferences preferences,
            com.quareto.data.local.FavoriteStore favoritesDao) {
        this.api = api;
        this.settings = settings;
        this.preferences = preferences;
        this.favoritesDao = favoritesDao;
        this.resumeDao = new app.dao.ResumeDao(preferences);
        this.downloadDao = new com.quareto.data.local.DownloadStore(preferences);
        this.streamsDao = new com.quareto.data.local.StreamStore(preferences);
        this.historyDao = new app.database.HistoryDao(preferences);
        this.commentApi = new app.api.CommentApi(api);
    }

    /** Keeps a title in the device's watchlist. */
    public void saveMedia(com.quareto.data.local.entity.Media media) {
        favoritesDao.add(media);
    }

    /** Takes a series out of the device's watchlist. */
    public void removeSeries(com.quareto.data.local.entity.Series series) {
        favoritesDao.remove(series);
    }

    /** One series with its seasons and episodes, by its id. */
    public io.reactivex.rxjava3.core.Observable<com.quareto.data.local.entity.Media> fetchSerie(String id) {
        return api.getSerieDetails(id);
    }

    /** One anime with its details, by its id. */
    public io.reactivex.rxjava3.core.Observable<com.quareto.data.local.entity.Media> fetchAnime(String id) {
        return api.getAnime(id);
    }

    /** The anime a featured item stands for, by the item's id. */
    public io.reactivex.rxjava3.core.Observable<com.quareto.data.local.entity.Media> fetchFeatured(String id) {
        return api.getAnime(id);
    }

    /** An anime with its details, by its id (fetchAnime under the name the latest episodes row uses). */
    public io.reactivex.rxjava3.core.Observable<com.quareto.data.local.entity.Media> getAnimeDetails(String id) {
        return api.getAnime(id);
    }

    /** A featured series with its seasons and episodes, by its id. */
    public io.reactivex.rxjava3.core.Observable<com.quareto.data.local.entity.Media> getMediaDetails(String id) {
        return api.getSerieDetails(id);
    }

    /** A series with its seasons and episodes, by its id (getMediaDetails under the name the latest episodes row uses). */
    public io.reactivex.rxjava3.core.Observable<com.quareto.data.local.entity.Media> getSerieDetails(String id) {
        return api.getSerieDetails(id);
    }

    /**
     * The source of one network's titles for its paged list (the server pages them). The two flags
     * of the paging callers (placeholders, refresh) do not change the source.
     */
    public app.media.MediaDataSourceFactory networkDataSourceFactory(String networkId, boolean placeholders, boolean refresh) {
        return new app.media.MediaDataSourceFactory("network-" + networkId, settings);
    }

    /**
     * The position the server keeps for the signed-in user in an episode (its resume record), as it
     * arrives; null when the server keeps none.
     */
    public androidx.lifecycle.LiveData<com.quareto.data.model.media.Resume> getResumeProgress(int episodeId) {
        androidx.lifecycle.MutableLiveData<com.quareto.data.model.media.Resume> resume = new androidx.lifecycle.MutableLiveData<>();
        api.getResumeHistory(String.valueOf(episodeId), settings.getSettings().apiKey)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resume::setValue, error -> resume.setValue(null));
        return resume;
    }

    /** Empties My List on the device: the titles and the live TV channels kept there. */
    public void clearMyList() {
        favoritesDao.clear();
        streamsDao.deleteAll();
    }
}
