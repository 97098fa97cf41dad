/*
 * Checks the result of a remote media request and logs the status code when it did not succeed;
 * success produces no output.
 */
package app.misc;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class StyleResultCallback implements ResultCallback {

    @Override
    public final void onResult(@NonNull final Result result) {
        // The cast expects a RemoteMediaClient.MediaChannelResult; any other Result type throws a
        // ClassCastException.
        Status status = ((RemoteMediaClient.MediaChannelResult) result).getStatus();
        if (!status.isSuccess()) {
            Log.e("TAG", "Failed to set the style, status code: " + status.getStatusCode());
        }
    }

}
