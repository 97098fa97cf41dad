/*
 * Click handler for external player buttons, chosen by mode. Mode 0 sends the first quality URL
 * and the stream source to web casting through the AdHost's controller. Mode 1 opens a downloaded
 * file in VLC. Any other mode opens the first episode of a media's first season with the first
 * quality URL. Each successful branch hides the dialog afterwards.
 */
package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.applovin.impl.iy_2;
import com.quareto.data.local.entity.Download;
import com.quareto.data.local.entity.Media;
import app.listeners2.DetailsFragment;
import app.listeners2.DetailsFragment.DetailsItemHolder.MediaHolderCallback;
import app.misc.AppUtils;
import app.ui.listeners2.DownloadHolder;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import app.streams.StreamSource;

import java.util.ArrayList;

public final class StreamActionListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Dialog dialog;
    public final int mode;

    public StreamActionListener(Object streamDialogState, Object list, Object streamSource, Dialog dialog, int mode) {
        this.mode = mode;
        this.first = streamDialogState;
        this.second = list;
        this.third = streamSource;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AdController adController = ((QualitySelectListener) this.first).host.outer;
                AppUtils.streamSourceInWebCast(adController.context, ((QualityOption) ((ArrayList) this.second).get(0)).url, (StreamSource) this.third, adController.settingsManager);
                this.dialog.hide();
                return;
            }
            case 1: {
                DownloadHolder downloadHolder = (DownloadHolder) this.first;
                Context context = (Context) this.third;
                Dialog dialog = this.dialog;
                downloadHolder.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                Download download = (Download) this.second;
                intent.setDataAndType(Uri.parse(download.link), "video/*");
                // Restricting the intent to one package means no chooser is shown; if that package
                // is absent, startActivity throws and the catch below handles it.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", download.getTitle());
                intent.putExtra("poster", download.getPoster());
                Bundle bundle = new Bundle();
                iy_2.f(downloadHolder.viewHolder.outer.userAgent, bundle, "User-Agent");
                // The same bundle is attached under two keys, the Android media HTTP headers extra
                // and a plain headers extra, so a player reading either one receives it.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                    // The dialog hides only after the launch succeeded; if the activity is not
                    // found it stays open.
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException e) {
                    // VLC is not installed: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    android.support.v4.media.a_2.c("market://details?id=org.videolan.vlc", intent2, context, intent2);
                    return;
                }
            }
            default: {
                DetailsFragment.DetailsItemHolder detailsItemHolder = ((MediaHolderCallback) this.first).holder;
                // Indexes 0 throughout, so an empty quality list, season list or episode list
                // throws before the dialog hides.
                AppUtils.openSourceStream(detailsItemHolder.outer.context, ((QualityOption) ((ArrayList) this.second).get(0)).url, (StreamSource) ((ServerGroup) ((Media) this.third).getSeasons().get(0)).getEpisodes().get(0), detailsItemHolder.outer.settingsManager);
                this.dialog.hide();
                return;
            }
        }
    }
}
