package app.media;

import app.data.response.MediaPageResponse;
import com.quareto.data.local.entity.Media;

import http.HttpResult;
import http.RequestCall;
import http.ResponseCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import paging.PageKeys;
import paging.PageResultCallback;
import paging.PageSource;

/**
 * Delivers a later page with its key. Failures and unsuccessful responses never reach the
 * callback.
 */
public final class NextPageCallback implements ResponseCallback<MediaPageResponse> {
    public final PageSource.PageCallback callback;
    public final PageSource.PageParams params;

    public NextPageCallback(PageSource.PageParams _params, PageResultCallback _callback) {
        this.callback = _callback;
        this.params = _params;
    }

    @Override
    public final void onFailure(@NotNull RequestCall<MediaPageResponse> call, @NotNull Throwable throwable) {
    }

    @Override
    public final void onResponse(@NotNull RequestCall<MediaPageResponse> call, @NotNull HttpResult<MediaPageResponse> response) {
        if (response.raw.successful) {
            List<Media> media = response.body.getMedia();
            PageSource.PageParams pageParams = this.params;
            // Every successful response yields a next key, even when media is empty; for example,
            // page 3 gives 4.
            Integer nextKey = PageKeys.plus((Integer) pageParams.key, 1);
            this.callback.onPageLoaded(nextKey, media);
        }
    }
}
