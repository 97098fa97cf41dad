package adapters;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.Media;

import app.listeners2.DetailsFragment;
import app.misc.AppUtils;
import app.streams.StreamSource;

/**
 * The player sheet's VLC row for a featured series (StreamChoiceClickListener's featured kind): the
 * link picked (position) of its first season's first episode opens in VLC.
 */
public final class VlcOptionClickListener implements View.OnClickListener {
    public final DetailsFragment.DetailsItemHolder holder;
    public final Media media;
    public final int position;
    public final Dialog dialog;

    public VlcOptionClickListener(DetailsFragment.DetailsItemHolder holder, Media media, int position, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StreamSource episode = media.getSeasons().get(0).getEpisodes().get(0);
        AppUtils.openVlc(holder.fragment.context, episode.getLinks().get(position).getLink(), episode);
        dialog.hide();
    }
}
