package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.applovin.impl.ny_2;
import com.quareto.data.model.episode.LatestEpisodes;

import app.misc.AppUtils;
import com.quareto.data.local.entity.Download;
import app.ui.listeners2.DownloadPlaybackObserver;

/**
 * Type 0 expects a ChannelAdapter.EpisodeViewHolder with a LatestEpisodes item and
 * downloads it. Any other type expects a DownloadPlaybackObserver with a Download and opens its link in
 * VLC.
 */
public final class PlayerLaunchClickListener implements View.OnClickListener {

    /**
     * Typed as Object because it holds a LatestEpisodes for type 0 and a Download otherwise.
     */
    public final Object item;
    public final Dialog dialog;
    public final Object target;
    public final int type;


    public PlayerLaunchClickListener(Object target, Object item, Dialog dialog,int type) {
        this.type=type;
        this.target = target;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ChannelAdapter.EpisodeViewHolder episodeViewHolder = ((ChannelAdapter.EpisodeViewHolder) target);
                Context context = episodeViewHolder.channelAdapter.context;
                LatestEpisodes latestEpisode = (LatestEpisodes) this.item;
                AppUtils.downloadEpisode(context, latestEpisode.getVideoId(),latestEpisode);
                dialog.hide();
                break;
            }
            default:{
                DownloadPlaybackObserver downloadSheet = (DownloadPlaybackObserver) target;
                Context context = downloadSheet.context;
                Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
                Download item = (Download) this.item;
                ny_2.g(item.link, vlcIntent, "video/*", "org.videolan.vlc");
                // The title comes from the static AppUtils.currentTitle, not from the Download, so
                // it is whatever was last stored there.
                vlcIntent.putExtra("title", AppUtils.currentTitle);
                vlcIntent.putExtra("poster", item.posterPath);
                vlcIntent.putExtra("secure_uri", true);
                // ActivityNotFoundException is thrown when no installed app accepts the intent,
                // which sends control to the fallback below.
                try {
                    context.startActivity(vlcIntent);
                } catch (ActivityNotFoundException e) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    String str = "market://details?id=org.videolan.vlc";
                    android.support.v4.media.a_2.c(str, browserIntent, context, browserIntent);
                }
                // Reached after either the player start or the fallback.
                dialog.hide();
                break;
            }
        }
    }
}
