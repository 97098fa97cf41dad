/*
 * Button handler that opens the StreamLink at index within the source through AppUtils.openVlc,
 * then hides the dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class PlaySourceClickListener implements View.OnClickListener {
    public final EpisodeAdapter.StreamCallback host;
    public final StreamSource source;
    public final int index;
    public final Dialog dialog;

    public PlaySourceClickListener(int i, Dialog dialog, StreamSource streamSource, EpisodeAdapter.StreamCallback streamCallback) {
        this.host = streamCallback;
        this.source = streamSource;
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // index must be a valid position in source.getLinks(); it is the server position chosen
        // before the player sheet opened.
        AppUtils.openVlc(this.host.adapter.context, ((StreamLink) this.source.getLinks().get(this.index)).getLink(), this.source);
        this.dialog.hide();
    }
}
