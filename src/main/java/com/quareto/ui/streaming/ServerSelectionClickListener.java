/*
 * Handles a choice in a list dialog, where the clicked index which drives the result. In mode 0 it
 * picks one video of a media item. It records that video's source and app name in ApiConfig's
 * static fields, then plays it in one of four ways, tried in order: embed page, connected cast
 * session, external player setting, or the in-app player. Any other mode hands the click to
 * cb_2$h.a together with a geolocation permission callback and an origin string.
 */
package com.quareto.ui.streaming;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;

import com.google.android.gms.cast.framework.Session;
import com.inmobi.media.cb_2$h;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EmbedActivity;

import app.misc.ApiConfig;

import app.media.MediaItem2;

public final class ServerSelectionClickListener implements DialogInterface.OnClickListener
{
    public final int mode;
    /**
     * For mode 0 this is a Media; otherwise it is a String passed on to cb_2$h.a.
     */
    public final Object extra;
    public final Object target;
    
    public ServerSelectionClickListener(final int mode, final Object target, final Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Object target = this.target;
        switch (this.mode) {
            case 0: {
                final int flag = StreamingetailsActivity.DEFAULT_FLAG;
                final StreamingetailsActivity activity = (StreamingetailsActivity)target;
                activity.getClass();
                final Media media = (Media)this.extra;
                // which must be a valid index into getVideos(). A null or empty source leaves
                // ApiConfig.currentSource holding whatever earlier value it had.
                if (((MediaItem2)media.getVideos().get(which)).getSource() != null && !((MediaItem2)media.getVideos().get(which)).getSource().isEmpty()) {
                    ApiConfig.currentSource = ((MediaItem2)media.getVideos().get(which)).getSource();
                }
                // As with the source, a null or empty app name keeps the previous static value.
                if (((MediaItem2)media.getVideos().get(which)).getAppName() != null && !((MediaItem2)media.getVideos().get(which)).getAppName().isEmpty()) {
                    ApiConfig.appName = ((MediaItem2)media.getVideos().get(which)).getAppName();
                }
                // An embed flag of 1 takes priority over casting and player settings. Only the
                // link is passed, under the "link" extra.
                if (((MediaItem2)media.getVideos().get(which)).getEmbed() == 1) {
                    final String link = ((MediaItem2)media.getVideos().get(which)).getLink();
                    final Intent intent = new Intent(activity, EmbedActivity.class);
                    intent.putExtra("link", link);
                    activity.startActivity(intent);
                    break;
                }
                final Session castSession = activity.castSession;
                // A connected cast session is preferred over the external player setting.
                if (castSession != null && castSession.isConnected()) {
                    activity.castStream(media, ((MediaItem2)media.getVideos().get(which)).getLink());
                    break;
                }
                // The external player is used only when the setting is exactly 1. Otherwise
                // playback falls through to playStream.
                if (activity.settingsManager.getSettings().getExternalPlayer() == 1) {
                    activity.playWithExternalPlayer(media, ((MediaItem2)media.getVideos().get(which)).getLink(), (MediaItem2)media.getVideos().get(which));
                    break;
                }
                activity.playStream(media, ((MediaItem2)media.getVideos().get(which)).getLink(), (MediaItem2)media.getVideos().get(which));
                break;
            }
            default: {
                cb_2$h.a((GeolocationPermissions.Callback)target, (String)this.extra, dialogInterface, which);
                break;
            }
        }
    }
}
