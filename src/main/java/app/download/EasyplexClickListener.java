package app.download;

import android.app.Dialog;
import android.view.View;

import app.streams.StreamLink;
import app.streams.StreamSource;

/**
 * The player sheet's built-in player row for one link (index) of a series episode row's episode;
 * position is the episode's place in the row's list.
 */
public final class EasyplexClickListener implements View.OnClickListener {
    public final EpisodeAdapter.StreamCallback host;
    public final StreamSource source;
    public final int position;
    public final int index;
    public final Dialog dialog;

    public EasyplexClickListener(EpisodeAdapter.StreamCallback host, StreamSource source, int position, int index, Dialog dialog) {
        this.host = host;
        this.source = source;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StreamLink link = source.getLinks().get(index);
        host.startPlayer(position, link.getLink(), source, link);
        dialog.hide();
    }
}
