/*
 * Reports a pick from a list dialog to the AdController behind a ServerHandlerB. The picked row's
 * QualityOption URL, the stream source and the StreamLink at the fixed index are passed together
 * to onQualitySelected.
 */
package app.details;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class QualityPickListener implements DialogInterface.OnClickListener {
    public final AdController.ServerHandlerB controller;
    public final StreamSource item;
    public final ArrayList sources;
    public final List options;
    public final int index;

    public QualityPickListener(AdController.ServerHandlerB controller, StreamSource item, ArrayList sources, List options, int index) {
        this.controller = controller;
        this.item = item;
        this.sources = sources;
        this.options = options;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdController.ServerHandlerB handler = this.controller;

        // which is the tapped row, so sources must be in the same order as the dialog rows;
        // tapping the third row, for example, reads sources.get(2). The index used for options is
        // fixed when the listener is built.
        QualityOption m3u8 = (QualityOption) this.sources.get(which);

        handler.adController.onQualitySelected(
                item,
                m3u8.url,
                (StreamLink) this.options.get(this.index)
        );
    }
}
