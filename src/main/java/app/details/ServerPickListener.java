/*
 * Reports a server chosen from a list dialog to the AdController behind a ServerHandlerA. The
 * tapped row's QualityOption URL, the stream source and the StreamLink at the stored index are
 * passed together to onServerSelected.
 */
package app.details;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class ServerPickListener implements DialogInterface.OnClickListener {
    public final AdController.ServerHandlerA controller;
    public final StreamSource item;
    public final ArrayList sources;
    public final List options;
    public final int index;

    public ServerPickListener(AdController.ServerHandlerA controller, StreamSource item, ArrayList sources, List options, int index) {
        this.controller = controller;
        this.item = item;
        this.sources = sources;
        this.options = options;
        this.index = index;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        AdController.ServerHandlerA binder = this.controller;

        // The tapped row indexes sources directly, so the dialog rows must match that list's
        // order; a tap on the first row reads sources.get(0). An out-of-range row or a
        // non-QualityOption element throws here.
        QualityOption m3u8 = (QualityOption) this.sources.get(which);

        binder.adController.onServerSelected(
                item,
                m3u8.url,
                (StreamLink) this.options.get(this.index)
        );
    }
}
