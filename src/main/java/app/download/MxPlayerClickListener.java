/*
 * Hands one of the episode's links to MX Player from the player sheet, then hides the sheet. The
 * link is picked by its position in the source's link list at tap time, not when the listener is
 * made.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;
import app.streams.StreamSource;

/** The player sheet's MX Player row for one link (index) of a series episode row's episode. */
public final class MxPlayerClickListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;
    public final StreamSource source;
    public final EpisodeAdapter.StreamCallback host;

    public MxPlayerClickListener(int index, Dialog dialog, StreamSource source, EpisodeAdapter.StreamCallback host) {
        this.index = index;
        this.dialog = dialog;
        this.source = source;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // index must lie within source.getLinks(); otherwise List.get throws, and the sheet is not
        // hidden because the next line is never reached.
        AppUtils.streamSourceInMxPlayer(host.adapter.context, source.getLinks().get(index).getLink(), source);
        dialog.hide();
    }
}
