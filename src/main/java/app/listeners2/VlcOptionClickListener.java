package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.misc.AppUtils;
import app.quality.QualityOption;

/**
 * The player sheet's VLC row for a latest anime episode's quality (ServerPickerDialogListener):
 * plays the chosen quality (index of items) of the episode in VLC.
 */
public final class VlcOptionClickListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;
    public final LatestEpisodes episode;
    public final ArrayList items;
    public final ListHolder holder;

    public VlcOptionClickListener(int index, Dialog dialog, LatestEpisodes episode, ArrayList items, ListHolder holder) {
        this.index = index;
        this.dialog = dialog;
        this.episode = episode;
        this.items = items;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playLatestEpisodeInVlc(holder.viewHolder.outer.context, ((QualityOption) items.get(index)).url, episode);
        dialog.hide();
    }
}
