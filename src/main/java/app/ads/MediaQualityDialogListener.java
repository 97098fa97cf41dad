/*
 * Turns a tap in the quality dialog into playback. The tapped index selects an entry of the
 * quality list, and its url goes to the PlayerMovieListAdapter behind the MediaDownloadCallback.
 */
package app.ads;

import android.content.DialogInterface;

import com.quareto.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;

public final class MediaQualityDialogListener implements DialogInterface.OnClickListener {
    public final MediaDownloadCallback owner;
    public final Media media;
    public final ArrayList<QualityOption> list;

    public MediaQualityDialogListener(MediaDownloadCallback owner,
                                      Media media, ArrayList<QualityOption> list) {
        this.owner = owner;
        this.media = media;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.getClass();
        // which is the dialog row index; it lines up with list because the rows were built from
        // this same list in order.
        String videoPlayableUrl = list.get(which).url;
        owner.owner.openPlayer(media, videoPlayableUrl);
    }
}
