package app.paging;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import logging.Logger2;

/**
 * The source of a paged list whose server sends the whole list at once (a season's episodes, the
 * networks): it is loaded in the background as the list's one page. A failed load gives an empty
 * list, and is logged.
 */
public class WholeListSource<T> extends DataSource.Factory<Integer, T> {
    public final Callable<List<T>> load;

    public WholeListSource(Callable<List<T>> load) {
        this.load = load;
    }

    @NonNull
    @Override
    public DataSource<Integer, T> create() {
        return new PageKeyedDataSource<Integer, T>() {
            @Override
            public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {
                List<T> items;
                try {
                    items = load.call();
                } catch (Exception e) {
                    Logger2.log.e("List not loaded: %s", e);
                    items = Collections.emptyList();
                }
                callback.onResult(items, null, null);
            }

            @Override
            public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
                callback.onResult(Collections.emptyList(), null);
            }

            @Override
            public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
                callback.onResult(Collections.emptyList(), null);
            }
        };
    }
}
