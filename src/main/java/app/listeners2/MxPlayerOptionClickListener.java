package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.misc.AppUtils;
import app.quality.QualityOption;

/**
 * The player sheet's MX Player row for a latest-episodes row's quality (QualityPickerListener,
 * kind 0): plays the chosen quality (index of items) of the episode in MX Player.
 */
public final class MxPlayerOptionClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final Dialog dialog;
    public final LatestEpisodes episode;
    public final ArrayList items;
    public final EpisodeHolder controller;

    public MxPlayerOptionClickListener(int index, int kind, Dialog dialog, LatestEpisodes episode, ArrayList items, EpisodeHolder controller) {
        this.index = index;
        this.kind = kind;
        this.dialog = dialog;
        this.episode = episode;
        this.items = items;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        AppUtils.streamEpisodeInMxPlayer(controller.viewHolder.outer.context, ((QualityOption) items.get(index)).url, episode);
        dialog.hide();
    }
}
