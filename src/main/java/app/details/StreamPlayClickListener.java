/*
 * Play button handler that starts loading a stream only when the user may watch it. It checks two
 * conditions in order: first whether login is required and no access token exists, then whether
 * the source's status is not 1. If either holds it shows a toast and stops; otherwise it hands the
 * source and index to the AdHost's loadStream.
 */
package app.details;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.quareto.R;

import app.streams.StreamSource;

public final class StreamPlayClickListener implements View.OnClickListener {
    public final AdController.AdHost holder;
    public final StreamSource source;
    public final int index;

    public StreamPlayClickListener(AdController.AdHost adHost, StreamSource streamSource, int index) {
        this.holder = adHost;
        this.source = streamSource;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        AdController.AdHost adHost = this.holder;
        AdController adController = adHost.outer;
        Context context = adController.context;
        if (adController.settingsManager.getSettings().getLoginRequired() == 1 && adController.authManager.getUserInfo().getAccessToken() == null) {
            Toast.makeText(context, R.string.you_must_be_logged_in_to_watch_the_stream, 0).show();
        } else if (this.source.getStatus() != 1) {
            // Any status other than exactly 1, such as 0 or 2, counts as unavailable.
            Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), 0).show();
        } else {
            adHost.loadStream(this.source, this.index);
        }
    }
}
