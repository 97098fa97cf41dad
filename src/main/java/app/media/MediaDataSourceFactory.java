package app.media;

import androidx.annotation.NonNull;

import com.quareto.data.local.entity.Media;

import paging.BaseSource;

import services.ApiService;

public final class MediaDataSourceFactory extends BaseSource.DataSourceFactory<Integer, Media> {
    public final ApiService sessionProvider;
    public final String category;

    public MediaDataSourceFactory(String cat, ApiService sp) {
        this.sessionProvider = sp;
        this.category = cat;
    }

    @Override
    @NonNull
    public final BaseSource<Integer, Media> create() {
        return new MediaPageKeyedDataSource(this.category, this.sessionProvider);
    }
}
