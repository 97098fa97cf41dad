/*
 * Delivers a successfully loaded earlier page to the paging library with the key of the page
 * before it, or null at the first page.
 */
package app.media;

import app.data.response.MediaPageResponse;
import com.applovin.impl.cz_2;
import com.quareto.data.local.entity.Media;

import http.HttpResult;
import http.RequestCall;
import http.ResponseCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;

public final class PreviousPageCallback implements ResponseCallback<MediaPageResponse> {
    public final PageKeyedDataSource.LoadParams params;
    public final LoadCallback callback;

    public PreviousPageCallback(PageKeyedDataSource.LoadParams _params, LoadCallback _callback) {
        this.params = _params;
        this.callback = _callback;
    }

    @Override
    public final void onFailure(@NotNull RequestCall<MediaPageResponse> call, @NotNull Throwable throwable) {
    }

    @Override
    public final void onResponse(@NotNull RequestCall<MediaPageResponse> call, @NotNull HttpResult<MediaPageResponse> response) {
        Integer previousKey;
        // Unsuccessful responses and failures deliver nothing.
        if (response.raw.successful) {
            PageKeyedDataSource.LoadParams pageParams = this.params;
            // params.key is unboxed, so it must not be null. Keys above 1 get a previous key from
            // cz_2.c. For key 1, or below, null is passed, which tells the paging library no
            // earlier page exists, so loading backwards stops there.
            if (((Integer) pageParams.key).intValue() > 1) {
                previousKey = cz_2.c((Integer) pageParams.key, 1);
            } else {
                previousKey = null;
            }
            List<Media> media = response.body.getData();
            this.callback.onResult(media, previousKey);
        }
    }
}
