/*
 * Feeds the first page of a category listing into the paging library when the network call
 * succeeds.
 */
package app.media;

import app.data.response.MediaPageResponse;
import com.quareto.data.local.entity.Media;

import http.HttpResult;
import http.RequestCall;
import http.ResponseCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;

public final class InitialLoadCallback implements ResponseCallback<MediaPageResponse> {
    public final LoadInitialCallback resultCallback;

    public InitialLoadCallback(LoadInitialCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public final void onFailure(@NotNull RequestCall<MediaPageResponse> call, @NotNull Throwable throwable) {
    }

    @Override
    public final void onResponse(@NotNull RequestCall<MediaPageResponse> call, @NotNull HttpResult<MediaPageResponse> response) {
        // An unsuccessful response, like onFailure, delivers nothing to the paging callback.
        if (response.raw.successful) {
            List<Media> media = response.body.getData();
            // onResult takes the items, the previous key and the next key. Null marks that nothing
            // comes before this page, and 2 makes the next load ask for page 2, matching
            // loadInitial's request for page 1.
            this.resultCallback.onResult(media, null, 2);
        }
    }
}
