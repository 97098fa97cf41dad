/*
 * Builds paged media sources for one category, giving each new source the same category and
 * settings provider.
 */
package app.media;

import androidx.annotation.NonNull;

import com.quareto.data.local.entity.Media;

import androidx.paging.DataSource;

import api.ApiService;

public final class MediaDataSourceFactory extends DataSource.Factory<Integer, Media> {
    public final ApiService sessionProvider;
    public final String category;

    public MediaDataSourceFactory(String cat, ApiService sp) {
        this.sessionProvider = sp;
        this.category = cat;
    }

    @Override
    @NonNull
    public final DataSource<Integer, Media> create() {
        // A fresh source is returned on every call, as the paging library needs once the previous
        // source is invalidated.
        return new MediaPageKeyedDataSource(this.category, this.sessionProvider);
    }
}
