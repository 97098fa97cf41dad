package app.download;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;
import app.streams.StreamLink;
import app.streams.StreamSource;

/**
 * Player dialog handler that always plays the first link of the source through
 * AppUtils.openSourceStream, then hides the dialog. The source needs at least one link.
 */
public final class PlaySingleClickListener implements View.OnClickListener {
    public final EpisodeAdapter.StreamCallback host;
    public final StreamSource source;
    public final Dialog dialog;

    public PlaySingleClickListener(EpisodeAdapter.StreamCallback streamCallback, StreamSource streamSource, Dialog dialog) {
        this.host = streamCallback;
        this.source = streamSource;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter.StreamCallback streamCallback = this.host;
        AppUtils.openSourceStream(streamCallback.adapter.context, ((StreamLink) this.source.getLinks().get(0)).getLink(), this.source, streamCallback.adapter.apiService);
        this.dialog.hide();
    }
}
