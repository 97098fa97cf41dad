/*
 * Pages a category's media list by integer page number: loadInitial asks the API for page 1, and
 * loadBefore and loadAfter ask for the page in params.key. Each request carries the category and
 * the API key read from settings at call time. Results come back asynchronously through callbacks
 * that also work out the adjacent page keys.
 */
package app.media;

import androidx.annotation.NonNull;

import com.quareto.data.local.entity.Media;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;

import api.ApiService;

import app.network.interceptors.MediaApi;
import app.network.interceptors.ServiceLocator;

public final class MediaPageKeyedDataSource extends PageKeyedDataSource<Integer, Media> {
    public final String category;
    public final ApiService sessionProvider;

    public MediaPageKeyedDataSource(String cat, ApiService sp) {
        this.sessionProvider = sp;
        this.category = cat;
    }

    @Override
    public final void loadBefore(@NonNull PageKeyedDataSource.LoadParams params, @NonNull LoadCallback callback) {
        ((MediaApi) ServiceLocator.getApi()).getCategoryPage(this.category, this.sessionProvider.getSettings().apiKey, (Integer) params.key).enqueue(new PreviousPageCallback(params, callback));
    }

    @Override
    public final void loadAfter(@NonNull PageKeyedDataSource.LoadParams params, @NonNull LoadCallback callback) {
        ((MediaApi) ServiceLocator.getApi()).getCategoryPage(this.category, this.sessionProvider.getSettings().apiKey, (Integer) params.key).enqueue(new NextPageCallback(params, callback));
    }

    @Override
    public final void loadInitial(@NonNull PageKeyedDataSource.LoadInitialParams params, @NonNull LoadInitialCallback callback) {
        ((MediaApi) ServiceLocator.getApi()).getCategoryPage(this.category, this.sessionProvider.getSettings().apiKey, 1).enqueue(new InitialLoadCallback(callback));
    }
}
