package app.details;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.listeners2.DetailsFragment;
import app.listeners2.RecyclerHolder;

import app.misc.AppUtils;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.streams.StreamSource;

import api.ApiService;

import app.quality.QualityOption;

import app.servers.ServerGroup;

/**
 * Fields are typed Object and cast per mode. A holder, episode and media of the wrong types throw
 * ClassCastException.
 */
public final class ServerOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object episode;
    public final Object media;
    public final Dialog dialog;
    public ServerOptionClickListener(Object holder, Object episode, Object media, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.episode = episode;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            default -> {
                // Default mode: a RecyclerHolder, LatestEpisodes, and a QualityOption list. Only
                // the first option's url is used; the episode plays from it.
                RecyclerHolder episodeHolder = (RecyclerHolder) holder;
                ArrayList<QualityOption> options = (ArrayList<QualityOption>) media;
                String label = options.get(0).url;
                AppUtils.playEpisode(episodeHolder.viewHolder.outer.context, label, (LatestEpisodes) episode);
                // hide() hides the dialog without dismissing it.
                dialog.hide();
            }
            case 0 -> {
                // Mode 0: an anime episode row's player sheet; episode holds the stream url, and
                // media holds the StreamSource that Web Video Caster gets.
                AdController.AdHost host = (AdController.AdHost) holder;
                AdController fragment = host.fragment;
                Context context = fragment.context;
                ApiService apiService = fragment.settingsManager;
                String tag = (String) episode;
                StreamSource episode1 = (StreamSource) media;
                AppUtils.streamSourceInWebCast(context, tag, episode1, apiService);
                dialog.hide();
            }
            case 1 -> {
                // Mode 1 plays the first episode of the first season. An empty list at either level
                // throws IndexOutOfBoundsException.
                DetailsFragment.DetailsItemHolder host = (DetailsFragment.DetailsItemHolder) holder;
                DetailsFragment.DetailsItemHolder vh = host;
                Context mContext = vh.fragment.context;
                Media media1 = (Media) media;
                ServerGroup serverGroup = media1.getSeasons().get(0);
                StreamSource streamSource = serverGroup.getEpisodes().get(0);
                String tag = (String) episode;
                AppUtils.openSourceStream(mContext, tag, streamSource, vh.fragment.apiService);
                dialog.hide();
            }
        }
    }
}
