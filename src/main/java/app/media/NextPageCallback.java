/*
 * Delivers a successfully loaded later page to the paging library along with the key for the page
 * after it.
 */
package app.media;

import app.data.response.MediaPageResponse;
import com.quareto.data.local.entity.Media;

import http.HttpResult;
import http.RequestCall;
import http.ResponseCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import paging.PageKeys;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;

public final class NextPageCallback implements ResponseCallback<MediaPageResponse> {
    public final LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public NextPageCallback(PageKeyedDataSource.LoadParams _params, LoadCallback _callback) {
        this.callback = _callback;
        this.params = _params;
    }

    @Override
    public final void onFailure(@NotNull RequestCall<MediaPageResponse> call, @NotNull Throwable throwable) {
    }

    @Override
    public final void onResponse(@NotNull RequestCall<MediaPageResponse> call, @NotNull HttpResult<MediaPageResponse> response) {
        // Unsuccessful responses and failures pass nothing on.
        if (response.raw.successful) {
            List<Media> media = response.body.getData();
            PageKeyedDataSource.LoadParams pageParams = this.params;
            // The key handed back is PageKeys.plus applied to the loaded page key and 1, and the
            // paging library uses it for the following loadAfter request.
            Integer nextKey = PageKeys.plus((Integer) pageParams.key, 1);
            this.callback.onResult(media, nextKey);
        }
    }
}
