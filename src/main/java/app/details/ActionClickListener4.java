package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.applovin.impl.iy_2;
import com.applovin.impl.ny_2;
import com.quareto.data.local.entity.History;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.animes.StreamResultCallback;

import java.util.ArrayList;

import api.ApiService;
import app.download.QualitySelectListener;
import app.listeners2.ChannelAdapter;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.streams.StreamSource;

/**
 * One listener serves three dialogs. actionType picks the branch and decides how owner, source and
 * payload are cast, so callers must pass the matching types or onClick throws ClassCastException.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    public final Dialog dialog;
    public final Object owner;
    public final int index;
    public final Object source;
    public final Object payload;
    public final int actionType;

    public ActionClickListener4(Object owner, Object source, int index, Object payload, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner      = owner;
        this.source     = source;
        this.index      = index;
        this.payload    = payload;
        this.dialog     = dialog;
    }

    @Override
    public void onClick(View v) {
        // actionType selects which dialog this listener belongs to
        switch (actionType) {
            // actionType 0 expects a StreamResultCallback, a list of QualityOption and a
            // History.
            case 0:
                onClickDownload((Dialog)dialog , (StreamResultCallback)owner , (ArrayList) source , index , (History) payload);
                break;
            // actionType 1 expects an episode view holder and LatestEpisodes. The field payload is
            // later cast to String for the reward callbacks.
            case 1:
                onClick((Dialog) dialog, (ChannelAdapter.EpisodeViewHolder)owner, (LatestEpisodes)source, index);
                break;
            // Any other value takes the download branch and expects a QualitySelectListener, a
            // QualityOption list and a StreamSource.
            default:
                this.onClick((Dialog)dialog, (QualitySelectListener)owner, (ArrayList)source, index, (StreamSource)payload);
                break;
        }
    }


        // Opens the selected quality in MX Player, or its store page when it is not installed
        private void onClickDownload(Dialog dialog, StreamResultCallback owner, ArrayList source, int index, History payload) {
                String url = ((QualityOption) source.get(index)).url;
                Intent intent = new Intent("android.intent.action.VIEW");
                ny_2.g(url, intent, "video/*", "com.mxtech.videoplayer.ad");
                intent.putExtra("title" , payload.getTitle());
                intent.putExtra("poster" , payload.getPosterPath());
                Bundle bundle = new Bundle();
                // The same header bundle goes under both extra keys, so a player reading either
                // key gets the User-Agent.
                iy_2.f(owner.callback.activity.settingsProvider, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                // The dialog is hidden only when the launch succeeds. If no app handles the
                // intent, the dialog stays open behind the store page.
                try {
                    owner.callback.activity.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    owner.callback.activity.startActivity(intent2);
                }
        }


    // Shows the rewarded ad of the configured network (the row's watch-to-unlock dialog) before the episode plays
    private void onClick(final Dialog dialog, final ChannelAdapter.EpisodeViewHolder owner, final LatestEpisodes source, final int index) {
        owner.showRewardedAd(index, source, (String) this.payload);
        dialog.dismiss();
    }


        /**
         * Downloads the chosen quality using the stream source's settings, then hides rather than
         * dismisses the dialog.
         */
        private void onClick(Dialog dialog, QualitySelectListener owner, ArrayList source, int index, StreamSource payload) {
                Context context = owner.owner.adapter.context;
                String url = ((QualityOption)source.get(index)).url;
                ApiService apiService = owner.owner.adapter.apiService;
                AppUtils.startDownload(context, url, payload);
                dialog.hide();
        }
}
