package animes;

import app.network.interceptors.MediaApi;
import app.streams.StreamSource;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The source of one anime season's episodes for the anime details episode list
 * (AnimePagedListFactory): the server sends the whole season at once.
 */
public final class AnimeDataSourceFactory {

    /** The season's id, as the season spinner stores it. */
    public final String seasonId;
    public final MediaApi api;

    public AnimeDataSourceFactory(String seasonId, MediaApi api) {
        this.seasonId = seasonId;
        this.api = api;
    }

    /** The request for the season's episodes. */
    public Observable<List<StreamSource>> create() {
        return api.getAnimeSeasonEpisodes(seasonId);
    }
}
