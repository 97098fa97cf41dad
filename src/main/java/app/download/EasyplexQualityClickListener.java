package app.download;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.streams.StreamSource;

/**
 * The player sheet's built-in player row for a resolved quality (index among qualities) of one
 * link (position among the episode's links) of a series episode row's episode.
 */
public final class EasyplexQualityClickListener implements View.OnClickListener {
    public final StreamDialogController host;
    public final StreamSource source;
    public final int position;
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    public EasyplexQualityClickListener(StreamDialogController host, StreamSource source, int position, ArrayList qualities, int index, Dialog dialog) {
        this.host = host;
        this.source = source;
        this.position = position;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        host.callback.startPlayer(position, ((QualityOption) qualities.get(index)).url, source, source.getLinks().get(position));
        dialog.hide();
    }
}
