/*
 * Click listener with two routes picked by actionType. Case 0 opens a Download's link in an
 * external video player, with the holder's user agent as a header. If that player is missing, it
 * falls back to the player's listing. Any other value opens the first quality option's url through
 * AppUtils.openSourceStream, with the first episode of the Media's first season as the stream
 * source. Both routes hide the dialog only when they finish without throwing.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.misc.AppUtils;

import com.applovin.impl.iy_2;
import com.quareto.data.local.entity.Download;
import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.listeners2.DetailsFragment;
import app.servers.ServerGroup;
import app.streams.StreamSource;

public final class MxPlayerLaunchDialogClickListener implements View.OnClickListener {

    public final int actionType;
    /**
     * Types depend on actionType: in case 0 owner is a DownloadPlaybackObserver, payload a
     * Download and target a Context.
     */
    public final Object owner, payload, target;
    public final Dialog dialog;

    public MxPlayerLaunchDialogClickListener(Object owner, Object payload, Object target, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.payload = payload;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(((Download) payload).link), "video/*");
                // Setting the package limits the intent to one app, so startActivity throws
                // ActivityNotFoundException when it is not installed.
                i.setPackage("com.mxtech.videoplayer.ad");
                i.putExtra("title", ((Download) payload).getTitle());
                i.putExtra("poster", ((Download) payload).getPoster());
                Bundle headers = new Bundle();
                iy_2.f(((DownloadPlaybackObserver) owner).holder.outer.userAgent, headers,
                        "User-Agent");
                // One header Bundle is stored under both the Android HTTP-headers key and
                // "headers", covering players that read either.
                i.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                i.putExtra("headers", headers);
                i.putExtra("secure_uri", true);
                try {
                    ((Context) target).startActivity(i);
                    // Hidden only after a successful launch; on the fallback path the dialog stays
                    // visible.
                    dialog.hide();
                } catch (ActivityNotFoundException anfe) {
                    // Player not installed: open its store page
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    android.support.v4.media.a_2.c("market://details?id=com.mxtech.videoplayer.ad", intent,
                            (Context) target, intent);
                }
                break;
            default:
                // For any other actionType owner must be a MediaHolderCallback, payload a list of
                // QualityOption and target a Media.
                DetailsFragment.DetailsItemHolder tmp = (((DetailsFragment.DetailsItemHolder.MediaHolderCallback) owner).holder);
                // Every get(0) here needs a non-empty list; an empty quality list, season list or
                // episode list throws IndexOutOfBoundsException before the dialog is hidden.
                AppUtils.openSourceStream(tmp.fragment.context,
                        ((ArrayList<QualityOption>) payload).get(0).url,
                        (StreamSource) (((ServerGroup) (((Media) target).getSeasons().get(0))).getEpisodes().get(0)),
                        tmp.fragment.settingsManager);
                dialog.hide();
                break;
        }
    }
}
