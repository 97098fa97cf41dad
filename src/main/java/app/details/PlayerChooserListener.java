/*
 * One click listener class serves two player launches selected by kind, and it casts its Object
 * fields differently in each branch. Kind 0 reads holder as PlaybackSourceObserver, history as
 * History, download as CommentListResponse and medias as Media, then starts playback through
 * AnimeDetailsActivity.launchPlayer. Any other kind reads holder as DownloadPlaybackObserver,
 * download as Download, history as a String path and medias as a Context, then sends a VIEW intent
 * aimed at the package org.videolan.vlc.
 */
package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.listeners2.DownloadPlaybackObserver;
import com.applovin.impl.iy_2;
import com.applovin.impl.ny_2;
import com.quareto.data.local.entity.Download;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.animes.AnimeDetailsActivity.PlaybackSourceObserver;
import ke.CommentListResponse;

public final class PlayerChooserListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so that one class can serve both branches; callers must pass values that
     * match kind, or the casts in onClick throw ClassCastException.
     */
    public final Object history;
    public final Object holder;
    public final Object medias;
    public final Dialog dialog;
    public final Object download;
    public PlayerChooserListener(Object holder, Object history, Object download, Object medias, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;

        this.history = history;
        this.download = download;
        this.medias = medias;
        this.dialog = dialog;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {

        switch (kind) {
            case 0:{
                PlaybackSourceObserver playbackSourceObserver = (PlaybackSourceObserver) this.holder;
                Media medias = (Media) this.medias;
                AnimeDetailsActivity.launchPlayer(playbackSourceObserver.activity, (History) this.history, (CommentListResponse) this.download, medias);
                // Runs after launchPlayer returns; hide() keeps the dialog instance, where
                // dismiss() would tear it down.
                this.dialog.hide();
                return;
            }
            default:{
                DownloadPlaybackObserver playHandler = (DownloadPlaybackObserver) this.holder;
                Download downloadMedia = (Download) this.download;
                String path = (String) this.history;
                Context context = (Context) this.medias;
                Dialog dialog = this.dialog;
                Intent intent = new Intent("android.intent.action.VIEW");

                ny_2.g(path, intent, "video/*", "org.videolan.vlc");

                // The title and poster come from the download record and travel with the intent as
                // plain extras.
                intent.putExtra("title", downloadMedia.getTitle());
                intent.putExtra("poster", downloadMedia.getPoster());
                Bundle bundle = new Bundle();
                iy_2.f(playHandler.holder.outer.userAgent, bundle, "User-Agent");
                // The same bundle goes under two keys, the platform HTTP_HEADERS key and a plain
                // "headers" key, so a receiver that reads either one finds it.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    // startActivity throws ActivityNotFoundException when no activity matches, so
                    // the dialog is hidden only after a successful start.
                    context.startActivity(intent);
                    dialog.hide();

                } catch (ActivityNotFoundException e) {
                    // VLC is not installed: open its store page instead
                    Intent intent22 = new Intent("android.intent.action.VIEW");
                    android.support.v4.media.a_2.c("market://details?id=org.videolan.vlc", intent22, context, intent22);
                }
            }
        }

    }
}
