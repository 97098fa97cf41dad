/*
 * Click handler that plays one stream link at a chosen quality through the AdHost and then hides
 * the dialog. index selects the link in source.getLinks() and is also passed as the link index.
 * position selects the QualityOption whose url is played.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class StreamChoiceListener2 implements View.OnClickListener {
    public final QualitySelectListener state;
    public final StreamSource source;
    public final int index;
    public final ArrayList list;
    public final int position;
    public final Dialog dialog;

    public StreamChoiceListener2(QualitySelectListener state, StreamSource source, int index, ArrayList list, int position, Dialog dialog) {
        this.state = state;
        this.source = source;
        this.index = index;
        this.list = list;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The same index picks the StreamLink below, so both arguments refer to one link.
        this.state.host.playStream(this.index,
                ((QualityOption) this.list.get(this.position)).url,
                this.source,
                (StreamLink) this.source.getLinks().get(this.index));
        this.dialog.hide();
    }
}
