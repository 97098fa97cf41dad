/*
 * Acts on the video a user picks from the media's source list: an embedded link opens
 * EmbedActivity, an extractable link is resolved first through the activity's streamLoader, and
 * any other link is played at once.
 */
package app.moviedetails.ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.player.activities.EmbedActivity;

import app.misc.ApiConfig;

public final class StreamChooserListener implements DialogInterface.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;

    /**
     * Instantiates a new Stream chooser listener.
     *
     * @param activity the activity
     * @param item the item
     */
    public StreamChooserListener(MovieDetailsActivity activity, Media item) {
        this.activity = activity;
        this.media = item;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        // The global source and app name are overwritten only by non-empty values, so a video
        // without them keeps whatever the previous pick set.
        if (media.getVideos().get(which).getSource() != null && !media.getVideos().get(which).getSource().isEmpty()) {
            ApiConfig.currentSource = media.getVideos().get(which).getSource();
        }
        if (media.getVideos().get(which).getAppName() != null && !media.getVideos().get(which).getAppName().isEmpty()) {
            ApiConfig.appName = media.getVideos().get(which).getAppName();
        }

        if (media.getVideos().get(which).getEmbed() == 1) // Embedded link
        {
            activity.startActivity(new Intent(activity, EmbedActivity.class).putExtra("link", media.getVideos().get(which).getLink()));
        } else if (media.getVideos().get(which).getExtractable() == 1) // Link is resolved before playing
        {
            // The listener must be set before resolve, since StreamLinkCallback receives the
            // qualities; it carries the index so the alternate player later gets this same video.
            activity.streamLoader.listener =
                    new StreamLinkCallback(activity, media, which, media.getVideos().get(which));
            activity.streamLoader.resolve(media.getVideos().get(which).getLink());
        } else {

            // An active cast session takes the link first; player mode 1 chooses the alternate
            // player and any other mode the built-in one.
            if (activity.castSession != null && activity.castSession.isConnected()) {
                activity.castMedia(media, media.getVideos().get(which).getLink());
            } else if (activity.settings.getSettings().getPlayerMode() == 1) {
                activity.playInAlternatePlayer(media, media.getVideos().get(which).getLink(), media.getVideos().get(which));
            } else {
                activity.playInPlayer(media, media.getVideos().get(which).getLink(), media.getVideos().get(which));
            }
        }
    }
}
