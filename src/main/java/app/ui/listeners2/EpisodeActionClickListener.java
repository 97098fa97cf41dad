/*
 * Click listener with two routes chosen by actionType. Case 0 looks up a download record by the
 * DownloadItem's media id and observes it in the activity given as extra, letting a
 * DownloadPlaybackObserver act on the result. Any other value plays a latest-episode entry through
 * AppUtils and hides the Dialog given as extra. So extra must be an activity in the first case and
 * a Dialog in the other.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import app.misc.AppUtils;

import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.downloadmanager.ui.main.DownloadItem;

import api.ApiService;
import app.listeners2.FeaturedAdapter;
import app.listeners2.StreamLinkObserver;
import com.quareto.ui.downloadmanager.ui.main.DownloadListAdapter;

public final class EpisodeActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;
    public final Parcelable item;
    public final Object extra;

    public EpisodeActionClickListener(Object target, Parcelable item, Object extra, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (this.actionType) {
            case 0:
                // Here target must be a download list ViewHolder, and extra both a BaseActivity
                // and a Context.
                DownloadListAdapter.ViewHolder holder = (DownloadListAdapter.ViewHolder) target;
                (
                        (
                                (
                                        holder.outer.repository)
                                        .downloadDao)
                                .getById(
                                        Integer.parseInt(((DownloadItem) item).info.mediaId))).observe((BaseActivity) extra,
                        new DownloadPlaybackObserver(holder, (Context) extra, (DownloadItem) item));
                // mediaId is parsed with Integer.parseInt, so a non-numeric id throws
                // NumberFormatException before any lookup.
                break;
            default:
                // For every other actionType, target must be a StreamLinkObserver whose parent
                // holder supplies the context.
                FeaturedAdapter.HolderInner tmp = ((StreamLinkObserver) target).parentHolder;
                ApiService apiService = tmp.outer.apiService;
                // The episode's own link and the episode itself are passed together.
                AppUtils.playEpisode(tmp.outer.context, ((LatestEpisodes) item).getLink(), (LatestEpisodes) item);
                (((Dialog) extra)).hide();break;
        }
    }
}
