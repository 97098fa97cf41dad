package app.download;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;
import app.streams.StreamSource;

/** The player sheet's Web Video Caster row for one link (index) of a series episode row's episode. */
public final class WebCastClickListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;
    public final StreamSource source;
    public final EpisodeAdapter.StreamCallback host;

    public WebCastClickListener(int index, Dialog dialog, StreamSource source, EpisodeAdapter.StreamCallback host) {
        this.index = index;
        this.dialog = dialog;
        this.source = source;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.streamSourceInWebCast(host.adapter.context, source.getLinks().get(index).getLink(), source, host.adapter.apiService);
        dialog.hide();
    }
}
