package animes;

import app.network.interceptors.MediaApi;
import app.paging.WholeListSource;
import app.streams.StreamSource;

/**
 * The source of one anime season's episodes for the anime details episode list
 * (AnimePagedListFactory): the server sends the whole season at once, the list's one page.
 */
public final class AnimeDataSourceFactory extends WholeListSource<StreamSource> {

    /** The season's id, as the season spinner stores it. */
    public final String seasonId;

    public AnimeDataSourceFactory(String seasonId, MediaApi api) {
        super(() -> api.getAnimeSeasonEpisodes(seasonId).blockingFirst());
        this.seasonId = seasonId;
    }
}
