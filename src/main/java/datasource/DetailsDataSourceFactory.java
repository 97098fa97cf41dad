package datasource;

import app.network.interceptors.MediaApi;
import app.paging.WholeListSource;

import com.quareto.data.model.episode.LatestEpisodes;

/**
 * The source of the home screen's "all latest episodes" dialog (StreamingDataSourceFactory): the
 * server sends the list named key ("seriesEpisodesAll") whole, as the paged list's one page.
 */
public final class DetailsDataSourceFactory extends WholeListSource<LatestEpisodes> {

    public final String key;

    public DetailsDataSourceFactory(String key, MediaApi api) {
        super(() -> api.getLatestEpisodesList(key).blockingFirst());
        this.key = key;
    }
}
