package app.download;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.quareto.R;

import app.streams.StreamSource;

/**
 * Click handler for a stream row. It checks the global lock, then the login requirement, then the
 * per-source enabled flag, in that order.
 */
public final class StreamDownloadClickListener implements View.OnClickListener {

    public final EpisodeAdapter.StreamCallback parentHolder;
    public final StreamSource media;
    public final int position;

    public StreamDownloadClickListener(EpisodeAdapter.StreamCallback holder, StreamSource streamSource, int i) {
        this.parentHolder = holder;
        this.media = streamSource;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter.StreamCallback holder = this.parentHolder;
        EpisodeAdapter mediaDialog = holder.owner;
        // When the stream lock setting is 1, the click does nothing at all and shows no message.
        if (mediaDialog.apiService.getSettings().getStreamLocked() != 1) {
            boolean mediaRequireLogin = mediaDialog.apiService.getSettings().getRequireLogin() == 1;
            Context context = mediaDialog.context;
            // Login is checked before the source flag, so a logged-out user sees the login message
            // even for a disabled source.
            if (mediaRequireLogin && mediaDialog.registerViewModel.getToken().getAccessToken() == null) {
                Toast.makeText(context, (int) R.string.you_must_be_logged_in_to_download_the_stream, Toast.LENGTH_SHORT).show();
            } else if (this.media.getStatus() != 1) {
                Toast.makeText(context, (int) R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            } else {
                holder.handleStream(this.media, this.position);
            }
        }
    }
}
