/*
 * Opens the video at the stored position of a Media in an external player through an AppUtils
 * helper, then hides the dialog that offered the choice.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quareto.data.local.entity.Media;

import app.misc.AppUtils;
import app.media.MediaItem2;

public final class ShowMediaClickListener implements View.OnClickListener {
    public final LoadCallback outer;
    public final Media               media;
    public final int                 position;
    public final Dialog              dialog;

    public ShowMediaClickListener(LoadCallback outer, Media media, int position, Dialog dialog) {
        this.outer = outer;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Context ctx = this.outer.loader.outer.context;
        Media media = this.media;
        // The link is read from the video list at position, so position must be a valid index into
        // getVideos().
        AppUtils.streamMediaInMxPlayer(ctx, ((MediaItem2) media.getVideos().get(this.position)).getLink(), media);
        this.dialog.hide();
    }
}
