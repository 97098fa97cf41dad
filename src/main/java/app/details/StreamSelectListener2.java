/*
 * Click handler that plays the stream link at index using the first quality option's URL, then
 * hides the dialog. It takes no quality position: list.get(0) is always used, so an empty list
 * throws before playback starts.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class StreamSelectListener2 implements View.OnClickListener {
    public final QualitySelectListener state;
    public final StreamSource source;
    public final int index;
    public final ArrayList list;
    public final Dialog dialog;

    public StreamSelectListener2(QualitySelectListener state,
                                 StreamSource streamSource,
                                 int index,
                                 ArrayList list,
                                 Dialog dialog) {
        this.state = state;
        this.source = streamSource;
        this.index = index;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.state.host.playStream(this.index,
                ((QualityOption) this.list.get(0)).url,
                this.source,
                (StreamLink) this.source.getLinks().get(this.index));
        this.dialog.hide();
    }
}
