package misc;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.quareto.ui.player.cast.ExpandedControlsActivity;

import app.repository.MediaRepository;

/**
 * Opens the Chromecast controls (with the queue) of the connected cast session.
 */
public final class CastQueueLauncher {

    private CastQueueLauncher() {
    }

    /**
     * Opens ExpandedControlsActivity when the session is connected; newTask is needed when context
     * is not an activity. The repository is the one the controls load the queued titles from; the
     * activity gets its own by injection. Returns whether the controls were opened.
     */
    public static boolean launch(Context context, MediaRepository repository, CastSession session, boolean newTask) {
        if (session == null || !session.isConnected()) {
            return false;
        }
        Intent intent = new Intent(context, ExpandedControlsActivity.class);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Casts url (the stream picked among a title's servers) to the connected session, titled, with
     * its subtitle file (subtitleUrl, when there is one) as a text track: the receiver's queue
     * becomes this one item, which plays, and the controls open. Returns false, casting nothing,
     * without a connected session.
     */
    public static boolean launch(Context context, String title, String url, String subtitleUrl) {
        CastSession session = com.google.android.gms.cast.framework.CastContext.getSharedInstance(context)
                .getSessionManager().getCurrentCastSession();
        com.google.android.gms.cast.framework.media.RemoteMediaClient client =
                session == null || !session.isConnected() ? null : session.getRemoteMediaClient();
        if (client == null) {
            return false;
        }
        com.google.android.gms.cast.MediaMetadata metadata =
                new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, title);
        com.google.android.gms.cast.MediaInfo.Builder media = new com.google.android.gms.cast.MediaInfo.Builder(url)
                .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(metadata);
        if (subtitleUrl != null && !subtitleUrl.isEmpty()) {
            media.setMediaTracks(java.util.Collections.singletonList(
                    new com.google.android.gms.cast.MediaTrack.Builder(1, com.google.android.gms.cast.MediaTrack.TYPE_TEXT)
                            .setSubtype(com.google.android.gms.cast.MediaTrack.SUBTYPE_SUBTITLES)
                            .setContentId(subtitleUrl)
                            .build()));
        }
        com.google.android.gms.cast.MediaQueueItem item =
                new com.google.android.gms.cast.MediaQueueItem.Builder(media.build()).setAutoplay(true).build();
        client.queueLoad(new com.google.android.gms.cast.MediaQueueItem[]{item}, 0,
                com.google.android.gms.cast.MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        return launch(context, null, session, !(context instanceof android.app.Activity));
    }
}
