/*
 * Click handler that passes a media item, a reason string and a MediaItem2 payload to the
 * activity's playInPlayer method, then cancels the dialog that holds the button.
 */
package app.moviedetails.ads;

import android.app.Dialog;
import android.view.View;

import app.media.MediaItem2;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class ReviewSubmitClickListener implements View.OnClickListener {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;
    public final String reason;
    public final MediaItem2 payload;

    public ReviewSubmitClickListener(Dialog dialog, Media media, MovieDetailsActivity activity, String reason, MediaItem2 payload) {
        this.activity = activity;
        this.media = media;
        this.reason = reason;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Playback starts before the dialog closes. Dialog.cancel, unlike dismiss, also runs any
        // cancel listener set on that dialog.
        activity.playInPlayer(media, reason, payload);
        dialog.cancel();
    }
}
